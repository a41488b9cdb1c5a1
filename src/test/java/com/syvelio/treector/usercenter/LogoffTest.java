package com.syvelio.treector.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.syvelio.treector.business.home.HomeActivity;
import com.syvelio.treector.business.usercenter.LogoffActivity;
import com.syvelio.treector.business.usercenter.LogoffProtocolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding.CountDownLoginBinding;
import app.databinding.LogoffCheckBinding;
import app.databinding.ScrollCardBaseBinding;
import app.util.cache.UserCache;
import app.view.dialog.MessageDialog;

/** Account cancellation (job 11). */
@RunWith(RobolectricTestRunner.class)
public class LogoffTest extends UserCenterTestSupport {

    @Test
    public void agreeingAndConfirmingWithTheSentCodeCancelsTheAccount() throws Exception {
        String phone = "13800000017";
        logIn(phone);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        LogoffActivity logoff = Robolectric.buildActivity(LogoffActivity.class).setup().get();
        LogoffCheckBinding agreement = (LogoffCheckBinding) logoff.logoffFragment.getBinding();
        while (nextStarted() != null) ;
        click(agreement.titleText);
        Intent protocol = nextStarted();
        assertEquals(LogoffProtocolActivity.class.getName(), protocol.getComponent().getClassName());
        assertEquals("注销协议", Robolectric.buildActivity(LogoffProtocolActivity.class, protocol).setup().get().titleView.getText().toString());

        click(agreement.checkBox);
        click(agreement.cardAction);
        CountDownLoginBinding confirm = (CountDownLoginBinding) logoff.confirmFragment.getBinding();
        assertTrue(logoff.confirmFragment.isVisible());
        assertEquals(phone, confirm.phoneField.getText().toString());
        sendCode(logoff, confirm);
        confirm.codeField.setText(server.codeFor(phone));
        click(confirm.cardRoot);
        confirmDialog("确定要注销账号？");
        waitUntil(logoff::isFinishing);

        assertNull(server.user(phone));
        assertFalse(UserCache.getInstance().isLogin());
        homeForwardsToLogin(home, nextStarted());
        advance(500);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done instanceof MessageDialog && done.isShowing());
        assertEquals("注销成功", ((ScrollCardBaseBinding) ((MessageDialog) done).getBinding()).headerText.getText().toString());
    }

    @Test
    public void anUncheckedAgreementAndAWrongCodeAreRefused() throws Exception {
        String phone = "13800000018";
        logIn(phone);
        LogoffActivity logoff = Robolectric.buildActivity(LogoffActivity.class).setup().get();
        LogoffCheckBinding agreement = (LogoffCheckBinding) logoff.logoffFragment.getBinding();
        click(agreement.cardAction);
        assertNull(logoff.confirmFragment);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("注销协议"));

        click(agreement.checkBox);
        click(agreement.cardAction);
        CountDownLoginBinding confirm = (CountDownLoginBinding) logoff.confirmFragment.getBinding();
        sendCode(logoff, confirm);
        confirm.codeField.setText(server.codeFor(phone).equals("000000") ? "111111" : "000000");
        click(confirm.cardRoot);
        confirmDialog("确定要注销账号？");
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.user(phone));
        assertFalse(logoff.isFinishing());
        assertTrue(UserCache.getInstance().isLogin());
    }

    /** The countdown button sends the code; the button starts counting once the stand-in has sent it. */
    private static void sendCode(LogoffActivity logoff, CountDownLoginBinding confirm) {
        click(confirm.countDownButton);
        waitUntil(() -> logoff.getViewModel().getLogoffSuccess().get());
    }
}
