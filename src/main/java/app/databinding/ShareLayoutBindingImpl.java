/*
 * Binding for the share report layout, with no variables. The constructor finds thirteen views by
 * id across one or more root views and hands twelve of them to the parent. executeBindings only
 * clears the pending bits. The views are reachable through the parent's public fields, and nothing
 * here writes to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavio.lib_common.view.CircleRadarView;
import com.syvelio.treector.R;
import com.syvelio.treector.views.RatioImageView;

/**
 * Report layout binding with no variables; every view is found by id and none is bound to data.
 */
public class ShareLayoutBindingImpl extends ShareLayoutBinding {

    /**
     * Null: the layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Twelve ids fill slots 1 to 12; slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.top_rl, 1);
        sViewsWithIds.put(R.id.title_ll, 2);
        sViewsWithIds.put(R.id.share_title_tv, 3);
        sViewsWithIds.put(R.id.tips1, 4);
        sViewsWithIds.put(R.id.share_name_tv, 5);
        sViewsWithIds.put(R.id.share_desc_tv, 6);
        sViewsWithIds.put(R.id.ll, 7);
        sViewsWithIds.put(R.id.share_time_tv, 8);
        sViewsWithIds.put(R.id.tips2, 9);
        sViewsWithIds.put(R.id.radar_rl, 10);
        sViewsWithIds.put(R.id.share_radar_view, 11);
        // mapBindings looks up each id here and stores the view at the paired slot; for example,
        // share_radar_view lands in slot 11 and becomes radarView.
        sViewsWithIds.put(R.id.qr_img, 12);
    }
    /**
     * Slot 0, the root RelativeLayout, is kept here because the parent has no field for it.
     */
    @NonNull
    public final RelativeLayout mboundView0;

    /**
     * Takes several root views; mapBindings searches all of them to fill the 13 slots.
     */
    public ShareLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 13 is the slot count: the root plus the twelve ids.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 13, sIncludes, sViewsWithIds));
    }
    public ShareLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] is used as the root view, so the array must hold at least one view.
        super(bindingComponent, roots[0], 0
            , (LinearLayout) bindings[7]
            , (RatioImageView) bindings[12]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (CircleRadarView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the plain tag on the root; setRootTag then attaches the binding under its own
        // key.
        this.mboundView0.setTag(null);
        // Tags every root in the array, not only roots[0].
        setRootTag(roots);
        // The mDirtyFlags initializer has already run at this point, because Java runs field
        // initializers right after the super constructor returns, so the 1 set here is not
        // overwritten.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, set only so that hasPendingBindings reports true until the first
                // pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and the value is dropped, because the layout declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (field count 0).
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the pending bits; no view is touched, so hasPendingBindings turns false
            // after one pass.
            mDirtyFlags = 0;
        }
    }
    // Pending rebind bits; all bits set means everything is dirty.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
