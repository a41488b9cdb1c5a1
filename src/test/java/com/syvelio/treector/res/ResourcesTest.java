/*
 * Checks numeric resource ids against the app's compiled resources. A fixed table of ids must
 * resolve to the given layout names, or at least to the given resource types. Every layout known
 * to the data-binding mapper must inflate into a non-null binding. The view ids in each binding's
 * lookup table must all be id resources. The inflation pass runs twice, once with the default
 * configuration and once with sw600dp, so large-screen layout variants are covered too.
 */
package com.syvelio.treector.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvelio.treector.DataBinderMapperImpl;
import com.syvelio.treector.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** The resources that the code names by number, and every bound layout inflated with its binding. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * The application context wrapped in AppTheme lets layouts that refer to theme attributes
     * resolve them while inflating.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final Resources res = context.getResources();

    /**
     * Compares type and entry together, for example layout/activity_home, so an id that now points
     * to another resource of the same type fails.
     */
    private void assertResource(int id, String name) {
        assertEquals(name, res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
    }

    /**
     * These literal ids must stay in step with the numbers used elsewhere in the code. If
     * resources are regenerated and ids shift, this test fails at the first mismatch.
     */
    @Test
    public void numbersInTheCodeResolveToTheirResources() {
        // layouts the activities and views inflate by number
        assertResource(2131558431, "layout/activity_classdetail");
        assertResource(2131558432, "layout/activity_game_dispatch");
        assertResource(2131558433, "layout/activity_guardian");
        assertResource(2131558435, "layout/activity_home");
        assertResource(2131558436, "layout/activity_iam_teacher");
        assertResource(2131558437, "layout/activity_learn_report");
        assertResource(2131558438, "layout/activity_loading");
        assertResource(2131558439, "layout/activity_login");
        assertResource(2131558440, "layout/activity_logoff");
        assertResource(2131558441, "layout/activity_logoff_protocol");
        assertResource(2131558443, "layout/activity_registe");
        assertResource(2131558445, "layout/activity_video_player");
        // For these ids only the resource type is checked, not the entry name.
        assertEquals("layout", res.getResourceTypeName(0x7f0d002a));
        assertEquals("layout", res.getResourceTypeName(0x7f0d005e));
        assertEquals("layout", res.getResourceTypeName(0x7f0d005f));
        assertEquals("layout", res.getResourceTypeName(0x7f0d00a0));
        // art and texts named by number
        assertEquals("style", res.getResourceTypeName(2131820552));
        assertEquals("drawable", res.getResourceTypeName(2131230955));
        assertEquals("drawable", res.getResourceTypeName(2131230970));
        assertEquals("drawable", res.getResourceTypeName(2131230971));
        assertEquals("mipmap", res.getResourceTypeName(0x7f0e000e));
        assertEquals("string", res.getResourceTypeName(0x7f10005f));
        assertEquals("string", res.getResourceTypeName(0x7f100060));
    }

    /**
     * Walks the keys of the data-binding mapper's internal layout lookup, so every layout with a
     * generated binding is inflated. Each is inflated against a fresh FrameLayout without
     * attaching, which supplies layout params but builds no shared view tree.
     */
    private void inflateEveryBoundLayout() {
        LayoutInflater inflater = LayoutInflater.from(context);
        SparseIntArray layouts = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP;
        for (int i = 0; i < layouts.size(); i++) {
            int layout = layouts.keyAt(i);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(context), false);
            // The failure message is the layout's entry name, so a failing layout is named.
            assertNotNull(res.getResourceEntryName(layout), binding);
            // every view that the binding finds by number is an id resource
            try {
                // sViewsWithIds is read by reflection as a static field (get with a null
                // receiver); its keys are the numeric view ids the binding looks up.
                SparseIntArray ids = (SparseIntArray) binding.getClass().getField("sViewsWithIds").get(null);
                // A binding whose field holds null has no ids to check.
                for (int j = 0; ids != null && j < ids.size(); j++) {
                    assertEquals(binding.getClass().getSimpleName(), "id", res.getResourceTypeName(ids.keyAt(j)));
                }
            } catch (ReflectiveOperationException e) {
                // a binding with no views found by id
            }
        }
    }

    @Test
    public void everyBoundLayoutInflatesWithItsBinding() {
        inflateEveryBoundLayout();
    }

    /**
     * The sw600dp qualifier makes layouts from large-screen resource folders the ones inflated.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    public void everyBoundLayoutInflatesOnLargeScreens() {
        inflateEveryBoundLayout();
    }
}
