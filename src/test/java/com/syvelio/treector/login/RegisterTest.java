/*
 * Drives RegisterActivity after ApiLogin.login has stored a session. It checks that the profile
 * reaches the server, both in StubServer's user record and through the app's own getUserInfo API.
 * It then checks that a user with a profile logs in straight to Home. It also checks that a
 * missing name or birthday stops the submit with a toast.
 */
package com.syvelio.treector.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.syvelio.treector.AppTestSupport;
import com.syvelio.treector.business.home.HomeActivity;
import com.syvelio.treector.business.login.LoginActivity;
import com.syvelio.treector.business.login.RegisterActivity;
import com.syvelio.treector.business.login.data.login.LoginResponseBean;
import com.syvelio.treector.business.usercenter.data.UserInfoBean;
import com.syvelio.treector.business.usercenter.data.UserInfoRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.databinding.ActivityRegisteBinding;
import app.databinding.ActivityLoginBindingImpl;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AppTestSupport {

    /** Job: name, girl, birthday picked (2000-01-01 to a month ahead) -> stored, read back by getuserinfo, screen closes; the next login goes to Home only. */
    @Test
    public void profileIsStoredAndReadBack() {
        String phone = "13700000001";
        LoginResponseBean login = ApiLogin.login(server, phone);
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ActivityRegisteBinding b = activity.getBinding();
        b.phoneInput.setText("小红");
        // This radio button is the girl choice, stored as sex 2.
        b.radioSecond.performClick();
        // Tapping this row opens the date picker, read as the latest dialog.
        b.layoutOne.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        assertEquals("2000-01-01", day.format(picker.getDatePicker().getMinDate()));
        // The maximum date is about a month from now; rounding to whole days and allowing 28 to 31
        // covers months of any length.
        long ahead = Math.round((picker.getDatePicker().getMaxDate() - System.currentTimeMillis()) / 86400000.0);
        assertTrue(ahead >= 28 && ahead <= 31);
        // DatePicker months start at 0, so month 4 is May, and the label reads 2019-05-20.
        picker.updateDate(2019, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2019-05-20", b.labelFour.getText().toString());
        b.submitButton.performClick();
        // Submitting closes the screen once the server has stored the profile.
        waitUntil(activity::isFinishing);

        StubServer.User user = server.user(phone);
        assertEquals("小红 2019-05-20 2", user.babyName + " " + user.birthday + " " + user.sex);
        UserInfoRequest request = new UserInfoRequest();
        request.setToken(login.getToken());
        request.setUserid(login.getId());
        // Reads the profile back with the session's token and user id, the way the app does.
        UserInfoBean info = ApiLogin.<UserInfoBean>call((api, c) -> api.getUserInfo(request.getRequestBody(), c)).content;
        assertEquals("小红 2019-05-20 2", info.getBabyName() + " " + info.getBirthday() + " " + info.getSex());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBindingImpl lb = (ActivityLoginBindingImpl) again.getBinding();
        lb.phoneInput.setText(phone);
        lb.sendCodeButton.performClick();
        waitUntil(() -> !lb.sendCodeButton.isEnabled());
        lb.codeInput.setText(server.codeFor(phone));
        lb.loginButton.performClick();
        waitUntil(again::isFinishing);
        // With a profile stored, login starts only Home and no Register screen after it.
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /** An empty name or birthday toasts and sends nothing. */
    @Test
    public void missingNameOrBirthdayToastsAndSendsNothing() {
        String phone = "13700000002";
        ApiLogin.login(server, phone);
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ActivityRegisteBinding b = activity.getBinding();
        b.submitButton.performClick();
        assertEquals("请输入宝宝姓名", ShadowToast.getTextOfLatestToast());
        b.phoneInput.setText("小明");
        b.submitButton.performClick();
        assertEquals("请选择宝宝生日", ShadowToast.getTextOfLatestToast());
        // The button keeps its resting text, so no submission began.
        assertEquals("完成", activity.getViewModel().getFinishButtonText().get());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // The server user exists from login but has no baby name, so nothing was sent.
        assertNull(server.user(phone).babyName);
    }
}
