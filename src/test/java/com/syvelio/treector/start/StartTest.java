/*
 * Tests the start screen. A LoadingBar runs to full progress, then StartActivity finishes and
 * opens LoginActivity, or HomeActivity when a login is stored. A privacy dialog is shown unless
 * CONFIRM_PRIVATE holds exactly 1, and a bar taken off its window never calls its listener.
 * routeAfterLoading builds a fresh StartActivity and drains the main looper. It checks that the
 * screen was visible and the bar reached exactly 1, then returns the class name of the activity
 * started. Login and config state live in shared caches, so the order of steps in a test decides
 * what each new StartActivity sees.
 */
package com.syvelio.treector.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.syvelio.treector.AppTestSupport;
import com.syvelio.treector.R;
import com.syvelio.treector.business.home.HomeActivity;
import com.syvelio.treector.business.login.LoginActivity;
import com.syvelio.treector.business.start.StartActivity;
import com.syvelio.treector.login.ApiLogin;
import com.syvelio.treector.views.LoadingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.cache.AppConfigCache;
import app.view.dialog.PrivacyDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    /** The loading bar runs to its end, then the start screen opens Login, or Home once a login is stored. */
    @Test
    public void loadingBarLeadsToLoginOrHome() {
        // With no stored login the route is Login; after ApiLogin.login the same steps lead to
        // Home.
        assertEquals(LoginActivity.class.getName(), routeAfterLoading());
        ApiLogin.login(server, "13800000001");
        assertEquals(HomeActivity.class.getName(), routeAfterLoading());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Only a stored 1 counts as agreed; refusing leaves and stores nothing; agreeing stores 1 and goes on; later starts don't ask. */
    @Test
    public void privacyIsAgreedOnlyByExactlyOne() {
        // 2 stands for any stored value other than 1; it must still bring up the dialog, and
        // refusing must leave it unchanged.
        AppConfigCache.getInstance().putInt("CONFIRM_PRIVATE", 2);
        StartActivity refused = Robolectric.buildActivity(StartActivity.class).setup().get();
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.pri_negative_btn).performClick();
        // Once the clock has moved on, the refused activity is finishing and has started nothing.
        advance(3000);
        assertTrue(refused.isFinishing());
        assertNull(shadowOf(refused).getNextStartedActivity());
        assertEquals(2, AppConfigCache.getInstance().getInt("CONFIRM_PRIVATE"));

        StartActivity agreed = Robolectric.buildActivity(StartActivity.class).setup().get();
        dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        // While the dialog is open, the root stays GONE even after the looper idles, so loading
        // has not begun.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, agreed.getBinding().getRoot().getVisibility());
        dialog.findViewById(R.id.pri_positive_btn).performClick();
        assertFalse(dialog.isShowing());
        // Agreeing replaces the 2 with 1 right away, before any time passes.
        assertEquals(1, AppConfigCache.getInstance().getInt("CONFIRM_PRIVATE"));
        advance(2500);
        // 2500 ms later, a user with no login is routed to Login.
        assertEquals(LoginActivity.class.getName(), shadowOf(agreed).getNextStartedActivity().getComponent().getClassName());

        // This start reads the stored 1, so no new dialog is shown and the latest dialog is still
        // the one clicked above.
        routeAfterLoading();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    /** A loading bar taken off the screen before its end completes nothing. */
    @Test
    public void loadingBarRemovedBeforeItsEndCompletesNothing() {
        // A bare Activity hosts the bar, so nothing else drives its progress.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingBar bar = new LoadingBar(host);
        // A one-element array is used because the lambda can only capture an effectively final
        // local.
        boolean[] completed = {false};
        bar.setCompleteListener(() -> completed[0] = true);
        host.setContentView(bar);
        bar.setStartLoading(true);
        ((ViewGroup) bar.getParent()).removeView(bar);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(completed[0]);
    }

    private static String routeAfterLoading() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.getBinding().getRoot().getVisibility());
        // The zero tolerance means progress must be exactly 1, not merely close to it.
        assertEquals(1f, activity.getBinding().loadingBar.progress, 0f);
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
