/*
 * Tests account cancellation across LogoffActivity's two pages. On the agreement page, the
 * checkbox must be ticked before its action opens the confirm page. The confirm page shows the
 * phone, sends a code from the countdown button and asks for confirmation before calling the
 * server. Success deletes the server user, clears UserCache's login, and leaves Home forwarding to
 * Login with a success MessageDialog. A missing tick or a wrong code stops earlier with a toast.
 * The third test recreates the activity to check that its restored pages are not added a second
 * time.
 */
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

import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding.FragmentLogOff2BindingImpl;
import app.databinding.FragmentLogOff1BindingImpl;
import app.databinding.DialogBaseAlertBinding;
import app.usercenter.ui.LogoffConfirmFragment;
import app.usercenter.ui.LogoffFragment;
import app.util.cache.UserCache;
import app.view.dialog.MessageDialog;

/** Account cancellation (job 11). */
@RunWith(RobolectricTestRunner.class)
public class LogoffTest extends UserCenterTestSupport {

    @Test
    public void agreeingAndConfirmingWithTheSentCodeCancelsTheAccount() throws Exception {
        // Each test has its own phone number, so server users don't collide between tests.
        String phone = "13800000017";
        logIn(phone);
        // Home is built before cancelling, so homeForwardsToLogin can later check how it reacts to
        // the logout.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        LogoffActivity logoff = Robolectric.buildActivity(LogoffActivity.class).setup().get();
        FragmentLogOff1BindingImpl agreement = (FragmentLogOff1BindingImpl) logoff.logoffFragment.getBinding();
        while (nextStarted() != null) ;
        click(agreement.titleText);
        Intent protocol = nextStarted();
        assertEquals(LogoffProtocolActivity.class.getName(), protocol.getComponent().getClassName());
        // Building the protocol activity from that very intent checks that the intent alone opens
        // it with its title.
        assertEquals("注销协议", Robolectric.buildActivity(LogoffProtocolActivity.class, protocol).setup().get().titleView.getText().toString());

        // Ticking comes first here; the unticked case is covered by the second test.
        click(agreement.checkBox);
        click(agreement.cardAction);
        FragmentLogOff2BindingImpl confirm = (FragmentLogOff2BindingImpl) logoff.confirmFragment.getBinding();
        assertTrue(logoff.confirmFragment.isVisible());
        // The confirm page prefills the phone field with the logged-in number.
        assertEquals(phone, confirm.phoneField.getText().toString());
        sendCode(logoff, confirm);
        // server.codeFor gives the code the server sent to this phone.
        confirm.codeField.setText(server.codeFor(phone));
        click(confirm.cardRoot);
        confirmDialog("确定要注销账号？");
        // Confirming runs the cancellation asynchronously, and the activity finishes once it
        // succeeds.
        waitUntil(logoff::isFinishing);

        // The server user is gone and the local login cleared; Home then forwards to Login.
        assertNull(server.user(phone));
        assertFalse(UserCache.getInstance().isLogin());
        homeForwardsToLogin(home, nextStarted());
        // The success MessageDialog appears only after another 500 ms.
        advance(500);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done instanceof MessageDialog && done.isShowing());
        assertEquals("注销成功", ((DialogBaseAlertBinding) ((MessageDialog) done).getBinding()).messageText.getText().toString());
    }

    @Test
    public void anUncheckedAgreementAndAWrongCodeAreRefused() throws Exception {
        String phone = "13800000018";
        logIn(phone);
        LogoffActivity logoff = Robolectric.buildActivity(LogoffActivity.class).setup().get();
        FragmentLogOff1BindingImpl agreement = (FragmentLogOff1BindingImpl) logoff.logoffFragment.getBinding();
        // Without the tick, the action stays on the agreement page: no confirm fragment is created
        // and a toast names the agreement.
        click(agreement.cardAction);
        assertNull(logoff.confirmFragment);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("注销协议"));

        click(agreement.checkBox);
        click(agreement.cardAction);
        FragmentLogOff2BindingImpl confirm = (FragmentLogOff2BindingImpl) logoff.confirmFragment.getBinding();
        sendCode(logoff, confirm);
        // Picks a code sure to differ from the sent one: 000000, or 111111 when 000000 is the real
        // code.
        confirm.codeField.setText(server.codeFor(phone).equals("000000") ? "111111" : "000000");
        click(confirm.cardRoot);
        confirmDialog("确定要注销账号？");
        // The wrong code is refused by the server after confirmation. The user, the local login
        // and the screen all stay.
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.user(phone));
        assertFalse(logoff.isFinishing());
        assertTrue(UserCache.getInstance().isLogin());
    }

    /** Recreated, the screen keeps its restored pages: back leads to one agreement page, no copy beside it; a page whose view is rebuilt asks once per confirm. */
    @Test
    public void recreatedPagesAreNotDoubled() throws Exception {
        logIn("13800000019");
        ActivityController<LogoffActivity> controller = Robolectric.buildActivity(LogoffActivity.class).setup();
        FragmentLogOff1BindingImpl agreement = (FragmentLogOff1BindingImpl) controller.get().logoffFragment.getBinding();
        click(agreement.checkBox);
        click(agreement.cardAction);
        // recreate saves and restores state, so the pages now on the fragment manager are the
        // restored ones.
        LogoffActivity logoff = controller.recreate().get();
        FragmentManager pages = logoff.getSupportFragmentManager();
        // The first fragment on the restored manager is taken as the confirm page; the cast fails
        // if anything else is first.
        LogoffConfirmFragment confirm = (LogoffConfirmFragment) pages.getFragments().get(0);
        // Detaching and attaching rebuilds the page's view but keeps the fragment, so the click
        // below runs on handlers set up for the new view.
        pages.beginTransaction().detach(confirm).commitNow();
        pages.beginTransaction().attach(confirm).commitNow();
        int shown = ShadowDialog.getShownDialogs().size();
        FragmentLogOff2BindingImpl binding = (FragmentLogOff2BindingImpl) confirm.getBinding();
        binding.codeField.setText("123456");
        click(binding.cardRoot);
        // Exactly one more dialog: one click gives one confirmation.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        ShadowDialog.getLatestDialog().dismiss();
        // the recreated screen is sent the last page event again, so back twice to the first page
        logoff.onBackPressed();
        logoff.onBackPressed();
        // The always-true wait gives the back presses a turn to complete before the fragments are
        // counted.
        waitUntil(() -> true);
        assertEquals(1, pages.getFragments().size());
        assertTrue(pages.getFragments().get(0) instanceof LogoffFragment);
    }

    /** The countdown button sends the code; the button starts counting once the stand-in has sent it. */
    private static void sendCode(LogoffActivity logoff, FragmentLogOff2BindingImpl confirm) {
        // Waits on the view model's codeSent flag, because sending completes asynchronously after
        // the click.
        click(confirm.countDownButton);
        waitUntil(() -> logoff.getViewModel().getCodeSent().get());
    }
}
