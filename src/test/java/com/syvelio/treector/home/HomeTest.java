/*
 * Checks the home screen against the test server. The first test saves a profile for a fresh
 * login, opens HomeActivity and follows the header, the nested class rows, the upgrade dialog, a
 * lesson tap, the PIN gate, the class-choice PayDialog and a new intent that leads back to login.
 * The second drives AppUpgradeBean.needShowUpgradeDialog through the cancel time kept in
 * AppConfigCache, and the third covers the double-press rule for back using real sleeps.
 */
package com.syvelio.treector.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvelio.treector.AppTestSupport;
import com.syvelio.treector.business.home.HomeActivity;
import com.syvelio.treector.business.home.data.AppUpgradeBean;
import com.syvelio.treector.business.lesson.LessonListActivity;
import com.syvelio.treector.business.login.LoginActivity;
import com.syvelio.treector.business.login.data.login.LoginResponseBean;
import com.syvelio.treector.business.login.data.register.RegisterRequest;
import com.syvelio.treector.business.usercenter.PinCodeActivity;
import com.syvelio.treector.business.usercenter.data.UserInfoBean;
import com.syvelio.treector.login.ApiLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding.ActivityHomeBinding;
import app.home.adapter.HomeAdapter;
import app.home.adapter.LessonAdapter;
import app.pay.ui.PayDialog;
import app.util.cache.AppConfigCache;
import app.view.dialog.UpgradeDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class HomeTest extends AppTestSupport {
    /**
     * Where "later" stores its cancel time; the upgrade test rewrites it to move that time into
     * the past.
     */
    private static final String CANCEL_TIME = "KEY_APP_UPGRADE_CANCEL_TIME";
    /**
     * One hour in milliseconds.
     */
    private static final long HOUR = 3600000L;

    /** Job: header from the user info, the server's classes and lessons, lesson tap, PIN gate, class-choice tab, upgrade dialog, new intent -> login. */
    @Test
    public void homeShowsClassesAndLeadsOn() {
        LoginResponseBean login = ApiLogin.login(server, "13600000001");
        RegisterRequest profile = new RegisterRequest();
        profile.setBabyName("小明");
        profile.setBirthday("2019-05-20");
        profile.setSex(1);
        profile.setUserid(login.getId());
        profile.setToken(login.getToken());
        profile.setTel("13600000001");
        // The profile is saved before the home screen loads, so the header shows this name and the
        // portrait for sex 1.
        ApiLogin.call((api, c) -> api.addUserInfo(profile.getRequestBody(), c));

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        ActivityHomeBinding b = activity.getBinding();
        // Three loads finish on their own: the two class rows, the baby name and the upgrade
        // dialog.
        waitUntil(() -> activity.adapter.getItemCount() == 2 && "小明".equals(b.nameText.getText().toString())
                && ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        // Flushes pending bindings so the header image is set before it is read.
        b.executePendingBindings();
        assertEquals(UserInfoBean.getBabyHeadPortrait(1), shadowOf(b.menuImage.getDrawable()).getCreatedFromResId());

        // The upgrade dialog comes from the server's version data, with a "later" button since it
        // is not forced.
        UpgradeDialog upgrade = (UpgradeDialog) ShadowDialog.getLatestDialog();
        assertTrue(upgrade.isShowing());
        assertEquals("发现新版本 V1.1.0", upgrade.getBinding().titleText.getText().toString());
        assertEquals("1. 新增课程\n2. 修复已知问题", upgrade.getBinding().messageText.getText().toString());
        assertEquals(View.VISIBLE, upgrade.getBinding().laterButton.getVisibility());
        upgrade.dismiss();

        // Each outer row holds a RecyclerView of its own, read through the nested holder.
        RecyclerView first = row(activity, 0), second = row(activity, 1);
        assertEquals(5, first.getAdapter().getItemCount());
        assertEquals(3, second.getAdapter().getItemCount());
        HomeAdapter.LessonItemViewHolder lesson = (HomeAdapter.LessonItemViewHolder) first.findViewHolderForAdapterPosition(2);
        // Name, title and unlock text of the lesson item at position 2, joined with spaces.
        assertEquals("认识形状 第2课 01月08日解锁", text(lesson.lessonName) + " " + text(lesson.lessonTitle) + " " + text(lesson.enableTime));
        // the row header's stars lie on a colour of their own, not on the light page
        assertTrue(((HomeAdapter.ImageItemViewHolder) first.findViewHolderForAdapterPosition(0)).ratingBar.getBackground() instanceof ColorDrawable);
        assertEquals("家长中心", text(((HomeAdapter.ButtonItemViewHolder) first.findViewHolderForAdapterPosition(3)).lessonName));
        assertEquals("添加微信解锁哦~", text(((HomeAdapter.TextItemViewHolder) first.findViewHolderForAdapterPosition(4)).enableTime));
        assertEquals("添加微信解锁哦~", text(((HomeAdapter.LessonItemViewHolder) second.findViewHolderForAdapterPosition(1)).enableTime));

        // A lesson tap starts LessonListActivity with the lesson id and title as extras.
        lesson.itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(LessonListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("L102 认识形状", open.getStringExtra("lessonId") + " " + open.getStringExtra("title"));

        View pay = ((HomeAdapter.ButtonItemViewHolder) first.findViewHolderForAdapterPosition(3)).actionButton;
        // Both the pay button and the banner go through PinCodeActivity; the start can come later,
        // so each is waited for.
        for (View entry : new View[]{pay, b.bannerLayout}) {
            entry.performClick();
            waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals(PinCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals("选择班级", text((TextView) b.tabLayout.getChildAt(0)));
        // The class tab opens a PayDialog with two products and starts no activity.
        b.tabLayout.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PayDialog);
        assertEquals(2, ((PayDialog) ShadowDialog.getLatestDialog()).getBinding().productList.getAdapter().getItemCount());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A new intent with fromFlag 1 finishes home and starts LoginActivity carrying the same
        // flag.
        controller.newIntent(new Intent(activity, HomeActivity.class).putExtra("fromFlag", 1));
        waitUntil(activity::isFinishing);
        Intent login2 = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login2.getComponent().getClassName());
        assertEquals(1, login2.getIntExtra("fromFlag", 0));
    }

    /** Not forced: "later" stores the time and the dialog stays away for a random 1 to 8 hours; forced: no "later", asks every time; no new version resets the time. */
    @Test
    public void upgradeAsksAgainOnlyAfterTheRandomWaitUnlessForced() {
        // A plain activity whose shadow records the download intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppUpgradeBean bean = new AppUpgradeBean();
        bean.buildHaveNewVersion = true;
        bean.buildVersion = "1.1.0";
        bean.downloadURL = server.baseUrl() + "/media/app-latest.apk";
        // A new version with no cancel time stored asks for the dialog.
        assertTrue(bean.needShowUpgradeDialog());
        UpgradeDialog dialog = new UpgradeDialog(host, bean);
        dialog.show();
        assertEquals("有新的版本更新", text(dialog.getBinding().messageText));
        dialog.getBinding().laterButton.performClick();
        assertFalse(dialog.isShowing());
        // "Later" writes the current time, which is then the reference for the wait.
        long cancelled = AppConfigCache.getInstance().getLong(CANCEL_TIME);
        assertTrue(cancelled > 0);
        assertNull(shadowOf(host).getNextStartedActivity());
        // The checks are run twenty times, so the random wait is tried against both bounds more
        // than once.
        for (int i = 0; i < 20; i++) {
            assertFalse(bean.needShowUpgradeDialog());
            // 59 minutes ago is under the shortest wait, so no dialog.
            AppConfigCache.getInstance().putLong(CANCEL_TIME, cancelled - HOUR + 60000);
            assertFalse(bean.needShowUpgradeDialog());
            // 8 hours and 1 minute ago is past the longest wait, so the dialog is due.
            AppConfigCache.getInstance().putLong(CANCEL_TIME, cancelled - 8 * HOUR - 60000);
            assertTrue(bean.needShowUpgradeDialog());
            AppConfigCache.getInstance().putLong(CANCEL_TIME, cancelled);
        }

        // A forced update is shown whatever cancel time is stored.
        bean.needForceUpdate = true;
        assertTrue(bean.needShowUpgradeDialog());
        UpgradeDialog forced = new UpgradeDialog(host, bean);
        forced.show();
        assertEquals(View.GONE, forced.getBinding().laterButton.getVisibility());
        assertFalse(shadowOf(forced).isCancelable());
        // The upgrade button starts an ACTION_VIEW of the download URL while the dialog stays up.
        forced.getBinding().upgradeButton.performClick();
        assertTrue(forced.isShowing());
        Intent download = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " " + bean.downloadURL, download.getAction() + " " + download.getDataString());

        // With no new version the dialog is not needed and the stored time goes back to 0.
        bean.buildHaveNewVersion = false;
        assertFalse(bean.needShowUpgradeDialog());
        assertEquals(0L, AppConfigCache.getInstance().getLong(CANCEL_TIME));
    }

    /** Back toasts first and leaves only on a second press within a second. */
    @Test
    public void backLeavesOnlyOnAQuickSecondPress() throws InterruptedException {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Real sleeps, so presses are more than a second apart in wall-clock time.
        Thread.sleep(1100);
        activity.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100);
        // 1.1 s after the first press this counts as a new first press: a second toast and no
        // finish.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        // Pressed at once after the toast, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private static RecyclerView row(HomeActivity activity, int position) {
        return ((LessonAdapter.NestedViewHolder) activity.getBinding().recyclerView.findViewHolderForAdapterPosition(position)).recyclerView;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
