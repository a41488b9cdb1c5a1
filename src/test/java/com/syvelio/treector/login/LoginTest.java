/*
 * Drives LoginActivity, and the H5WebActivity it opens, through their bindings against the test
 * server. It covers the agreement page, sending a code, a good and a wrong code, empty fields, and
 * the delayed message after an account cancellation. Network results are awaited with waitUntil,
 * and delayed main-thread work is run with advance.
 */
package com.syvelio.treector.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.syvelio.treector.AppTestSupport;
import com.syvelio.treector.R;
import com.syvelio.treector.business.home.HomeActivity;
import com.syvelio.treector.business.login.LoginActivity;
import com.syvelio.treector.business.login.RegisterActivity;
import com.syvelio.treector.business.web.H5WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding.ActivityLoginBindingImpl;
import app.util.cache.UserCache;
import app.view.dialog.MessageDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {

    /** Job: the agreement opens the web page; the code is sent (loading dialog, countdown); the code logs a new user in -> Home and Register. */
    @Test
    public void newUserLogsInWithSmsCode() {
        String phone = "13900000001";
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBindingImpl b = (ActivityLoginBindingImpl) activity.getBinding();

        // The hint text starts the agreement page. That intent is fed into H5WebActivity to check
        // it loads the url extra.
        b.hintText.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        H5WebActivity page = Robolectric.buildActivity(H5WebActivity.class, web).setup().get();
        WebView view = page.findViewById(R.id.web_view);
        assertEquals(web.getStringExtra("url"), shadowOf(view).getLastLoadedUrl());
        // Robolectric's WebView fires no WebChromeClient callbacks, so the test calls them: the
        // title fills the header, and progress 100 hides the bar.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "隐私协议");
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        assertEquals("隐私协议", page.titleView.getText().toString());
        assertEquals(View.GONE, page.progressBar.getVisibility());

        b.phoneInput.setText(phone);
        b.sendCodeButton.performClick();
        // The button turns disabled once the code has been sent and the countdown starts at 60s.
        waitUntil(() -> !b.sendCodeButton.isEnabled());
        assertNotNull(server.codeFor(phone));
        assertEquals("60s", b.sendCodeButton.getText().toString());

        b.codeInput.setText(server.codeFor(phone));
        b.loginButton.performClick();
        waitUntil(activity::isFinishing);
        assertEquals(server.user(phone).id, UserCache.getInstance().getLoginInfo().getUserId());
        // Started intents come back oldest first, so Register is started before Home for a new
        // user.
        assertEquals(RegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** An empty phone (code button or login) or an empty code toasts and sends nothing. */
    @Test
    public void emptyFieldsToastAndSendNothing() throws Exception {
        String phone = "13900000002";
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBindingImpl b = (ActivityLoginBindingImpl) activity.getBinding();
        b.sendCodeButton.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        b.loginButton.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        b.phoneInput.setText(phone);
        b.loginButton.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Sleeping and idling lets any delayed work run, so a count of exactly 3 shows that no
        // later toast came.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ShadowToast.shownToastCount());
        assertNull(activity.loadingDialog);
        // The server never saw this phone, so no code was requested.
        assertNull(server.user(phone));
        assertTrue(b.sendCodeButton.isEnabled());
    }

    /** A wrong code: the server's message, no login stored, the user stays on Login with the button back. */
    @Test
    public void wrongCodeShowsServerMessageAndStays() {
        String phone = "13900000003";
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBindingImpl b = (ActivityLoginBindingImpl) activity.getBinding();
        b.phoneInput.setText(phone);
        b.sendCodeButton.performClick();
        waitUntil(() -> server.codeFor(phone) != null);
        // Picks a code that surely differs from the one the server issued.
        b.codeInput.setText("000000".equals(server.codeFor(phone)) ? "111111" : "000000");
        b.loginButton.performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // An empty token shows that no login was stored.
        assertEquals("", UserCache.getInstance().getLoginInfo().getUserToken());
        // The button's text is back to its resting label after the failure.
        assertEquals("登录", b.loginButton.getText().toString());
    }

    /** After an account cancellation (fromFlag 1) the "注销成功" message shows 500 ms later. */
    @Test
    public void cancelledAccountSeesMessage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("fromFlag", 1);
        Robolectric.buildActivity(LoginActivity.class, intent).setup();
        // At 400 ms no dialog exists yet; 100 ms later it is showing, so it appears 500 ms after
        // launch.
        advance(400);
        assertNull(ShadowDialog.getLatestDialog());
        advance(100);
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("注销成功", dialog.getBinding().messageText.getText().toString());
    }
}
