/*
 * Tests the PIN gate in front of the parent centre, and the centre itself. The centre is a
 * GuardianActivity with four pages (user info, orders, server switch, about), chosen by radio
 * buttons; only the chosen page is not hidden. The main test seeds the shared server through its
 * HTTP API with a profile and one order, then walks each page. It edits the profile and reads it
 * back, lists the order, and switches the API host. OutsideHostGuard shows the next request goes
 * to the new host. The test ends by opening the web page, cancellation and logout. A separate test
 * serves a member profile from its own loopback HttpServer and points the app at it through the
 * stored API host.
 */
package com.syvelio.treector.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.syvelio.treector.R;
import com.syvelio.treector.business.home.HomeActivity;
import com.syvelio.treector.business.login.LoginActivity;
import com.syvelio.treector.business.usercenter.GuardianActivity;
import com.syvelio.treector.business.usercenter.LogoffActivity;
import com.syvelio.treector.business.usercenter.PinCodeActivity;
import com.syvelio.treector.business.web.H5WebActivity;
import com.telvavio.lib_common.http.HttpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.api.ApiRepositoryKt;
import app.databinding.AboutUsBinding;
import app.databinding.ItemOrderBinding;
import app.databinding.FragmentUserinfoBinding;
import app.databinding.FragmentUserinfoBindingImpl;
import app.databinding.ActivityGuardianBindingImpl;
import app.pay.ui.PayDialog;
import app.util.cache.AppConfigCache;
import app.util.cache.UserCache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import stubs.server.StubServer;

/** The PIN gate and the parent centre (job 10). */
@RunWith(RobolectricTestRunner.class)
public class ParentCenterTest extends UserCenterTestSupport {
    private static final String PHONE = "13800000016";
    /**
     * Indexed by digit: KEYS[d] is the keypad button for d.
     */
    private static final int[] KEYS = {R.id.pin_btn_0, R.id.pin_btn_1, R.id.pin_btn_2, R.id.pin_btn_3, R.id.pin_btn_4,
            R.id.pin_btn_5, R.id.pin_btn_6, R.id.pin_btn_7, R.id.pin_btn_8, R.id.pin_btn_9};

    @Test
    public void pinGateOpensTheParentCentreOnlyForTheShownDigits() {
        PinCodeActivity pin = Robolectric.buildActivity(PinCodeActivity.class).setup().get();
        StringBuilder digits = new StringBuilder();
        // The prompt spells the code in characters. Each character's position in the ten-character
        // string is its digit, and other characters are skipped. For example, characters found at
        // positions 4, 0 and 7 give 407.
        for (char c : ((TextView) pin.findViewById(R.id.pin_tv_pwd_text)).getText().toString().toCharArray()) {
            int d = "零壹贰叁肆伍陆柒捌玖".indexOf(c);
            if (d >= 0) digits.append(d);
        }
        // Exactly three digits must be found in the prompt.
        assertEquals(3, digits.length());
        EditText typed = pin.findViewById(R.id.pin_et_pwd);

        // One digit followed by delete leaves the field empty.
        click(pin.findViewById(KEYS[digits.charAt(0) - '0']));
        click(pin.findViewById(R.id.pin_btn_del));
        assertEquals("", typed.getText().toString());
        // Types the code with its last digit raised by one, wrapping 9 to 0 with % 10: for 407 it
        // types 408.
        for (int i = 0; i < 3; i++) click(pin.findViewById(KEYS[(digits.charAt(i) - '0' + (i == 2 ? 1 : 0)) % 10]));
        assertEquals("a wrong entry clears", "", typed.getText().toString());
        // A wrong code starts nothing and leaves the gate open.
        assertNull(nextStarted());
        assertFalse(pin.isFinishing());

        for (int i = 0; i < 3; i++) click(pin.findViewById(KEYS[digits.charAt(i) - '0']));
        assertEquals(GuardianActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(pin.isFinishing());
    }

    @Test
    public void parentCentreShowsEditsSwitchesHostAndLogsOut() throws Exception {
        // logIn returns the session token, which is sent both in each JSON body and to the post
        // helper.
        String token = logIn(PHONE);
        // Seeds the profile with sex 2, which the page shows as 女 with portrait_girl.
        post("/api/tr/adduserinfo", "{\"babyName\":\"小雨\",\"birthday\":\"2019-05-06\",\"sex\":\"2\",\"token\":\"" + token + "\"}", token);
        // Takes the first product's id from the product list and commits one order for it, so the
        // order page has exactly one row.
        String productId = post("/api2/product", "{\"token\":\"" + token + "\"}", token)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("productId").getAsString();
        post("/api/order/ordercommit.json", "{\"productId\":\"" + productId + "\",\"token\":\"" + token + "\"}", token);
        // Home is built now so the logout at the end can be checked against it.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();

        // user info: the stand-in's profile, then an edit saved and read back by a new visit
        GuardianActivity g = Robolectric.buildActivity(GuardianActivity.class).setup().get();
        // Profile data arrives asynchronously, so the phone text is awaited before any other field
        // is read.
        FragmentUserinfoBinding info = g.userFragment.getBinding();
        waitUntil(() -> PHONE.equals(text(info.phoneNumberText)));
        assertOnly(g, g.userFragment);
        assertTrue(((RadioButton) g.findViewById(R.id.info_rb)).isChecked());
        assertEquals("小雨", text(info.nameInput));
        assertEquals("2019-05-06", text(info.birthdayText));
        assertEquals("女", text(info.sexInput));
        assertEquals("您还未成为会员", text(info.membershipText));
        assertEquals(View.VISIBLE, info.renewButton.getVisibility());
        assertEquals("小雨", text(g.getBinding().nameText));
        assertEquals(R.drawable.portrait_girl, shadowOf(g.getBinding().avatarImage.getDrawable()).getCreatedFromResId());

        click(info.nameEditButton);
        assertEquals(View.VISIBLE, info.nameEditLayout.getVisibility());
        // pick(0) on the sex picker gives 男, which the server user later holds as sex 1.
        click(((FragmentUserinfoBindingImpl) info).sexLayout);
        pick(0);
        assertEquals("男", text(info.sexInput));
        click(info.birthdayLabel);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is March and the text reads 2018-03-03.
        date.updateDate(2018, 2, 3);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2018-03-03", text(info.birthdayText));
        // Only the name save button is clicked, yet the server user afterwards holds the new sex
        // and birthday too, so they are sent with it.
        info.nameInput.setText("小雪");
        click(info.nameSaveButton);
        waitUntil(() -> info.nameEditLayout.getVisibility() == View.GONE);
        assertEquals(R.drawable.portrait_boy, shadowOf(g.getBinding().avatarImage.getDrawable()).getCreatedFromResId());

        click(info.addressEditButton);
        assertEquals(View.VISIBLE, info.addressEditLayout.getVisibility());
        info.addressInput.setText("北京市海淀区");
        click(info.addressSaveButton);
        waitUntil(() -> info.addressEditLayout.getVisibility() == View.GONE);

        // Read straight from the server's store to prove the edits reached it. A fresh
        // GuardianActivity then reads them back.
        StubServer.User user = server.user(PHONE);
        assertEquals("小雪", user.babyName);
        assertEquals("2018-03-03", user.birthday);
        assertEquals(1, user.sex);
        assertEquals("北京市海淀区", user.address);
        g.finish();
        g = Robolectric.buildActivity(GuardianActivity.class).setup().get();
        FragmentUserinfoBinding again = g.userFragment.getBinding();
        waitUntil(() -> "小雪".equals(text(again.nameInput)));
        assertEquals("2018-03-03", text(again.birthdayText));
        assertEquals("男", text(again.sexInput));
        assertEquals("北京市海淀区", text(again.addressInput));

        // the pay entry offers the stand-in's products
        click(again.renewButton);
        // The renew button opens the PayDialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PayDialog);

        // orders: the stand-in's order as a row of title, price and time
        click(g.findViewById(R.id.order_rb));
        assertOnly(g, g.orderFragment);
        RecyclerView list = g.orderFragment.getBinding().listView;
        waitUntil(() -> list.getChildCount() == 1);
        StubServer.Order order = server.ordersOf(user.id).get(0);
        // DataBindingUtil.getBinding returns the binding already attached to the row view.
        ItemOrderBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals(order.productTitle, text(row.productTitleText));
        assertEquals(order.price, text(row.priceText));
        assertEquals(order.createTime, text(row.createTimeText));

        // server switch: the picked host is where the next request goes
        click(g.findViewById(R.id.services_rb));
        assertOnly(g, g.serviceFragment);
        // The server page starts on the test server's base URL.
        assertEquals(server.baseUrl(), text(g.serviceFragment.serverText));
        // The guard goes in before the switch, so any request to the new non-loopback host is
        // answered locally, and its URL is recorded.
        HttpManager.addHeadInterceptor(new OutsideHostGuard());
        click(g.serviceFragment.serverSwitchContainer);
        // pick(1) chooses the second host in the list, which must differ from the test server's.
        pick(1);
        String host = text(g.serviceFragment.serverText);
        assertNotEquals(server.baseUrl(), host);
        // The pick is stored as the API base URL at once.
        assertEquals(host, ApiRepositoryKt.getBaseUrl());
        // asked is cleared first, so the value awaited below comes from the order page's request
        // after the switch.
        OutsideHostGuard.asked = null;
        click(g.findViewById(R.id.order_rb));
        waitUntil(() -> OutsideHostGuard.asked != null);
        // The URL must begin with the host plus a slash, which proves the request went to the
        // chosen host.
        assertTrue(OutsideHostGuard.asked, OutsideHostGuard.asked.startsWith(host + "/"));
        // The stored host is set back and the API service reset, so the rest of the test talks to
        // the test server again.
        AppConfigCache.getInstance().putString(ApiRepositoryKt.API_HOST_KEY, server.baseUrl());
        ApiRepositoryKt.resetApiService();

        // about: version and the agreement, whose link opens the web page
        click(g.findViewById(R.id.about_rb));
        assertOnly(g, g.aboutUsFragment);
        AboutUsBinding about = g.aboutUsFragment.getBinding();
        assertFalse(text(about.versionView).isEmpty());
        assertTrue(text(about.descriptionView).contains("《用户协议》"));
        while (nextStarted() != null) ;
        click(about.descriptionView);
        assertEquals(H5WebActivity.class.getName(), nextStarted().getComponent().getClassName());

        // account cancellation entry, then logout through the confirm dialog
        click(((FragmentUserinfoBindingImpl) again).logoffText);
        assertEquals(LogoffActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Clicking mboundView4 of the activity's generated binding brings up the logout
        // confirmation.
        click(((ActivityGuardianBindingImpl) g.getBinding()).mboundView4);
        confirmDialog("确定要退出登录？");
        assertFalse(UserCache.getInstance().isLogin());
        assertTrue(homeForwardsToLogin(home, nextStarted()) instanceof LoginActivity);
    }

    @Test
    public void memberTextShowsTheExpiryDateOnlyForVipType2() throws Exception {
        // Port 0 lets the system choose a free loopback port, read back later with
        // getAddress().getPort().
        HttpServer member = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        member.createContext("/", ex -> {
            // Only the user-info path gets a profile, with vipType 2 and a vipBefore date. Every
            // other path gets status 1.
            boolean info = ex.getRequestURI().getPath().equals("/api/tr/getuserinfo");
            byte[] body = (info ? "{\"status\":0,\"content\":{\"babyName\":\"小雨\",\"birthday\":\"2019-05-06\",\"sex\":2,"
                    + "\"tel\":\"" + PHONE + "\",\"vipType\":2,\"vipBefore\":\"2030-12-31\"}}" : "{\"status\":1,\"message\":\"-\"}")
                    .getBytes(StandardCharsets.UTF_8);
            // The content length is the byte count of the UTF-8 body, not its character count,
            // because the profile holds non-ASCII text.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        member.start();
        try {
            logIn(PHONE);
            AppConfigCache.getInstance().putString(ApiRepositoryKt.API_HOST_KEY, "http://127.0.0.1:" + member.getAddress().getPort());
            ApiRepositoryKt.resetApiService();
            GuardianActivity g = Robolectric.buildActivity(GuardianActivity.class).setup().get();
            FragmentUserinfoBinding info = g.userFragment.getBinding();
            waitUntil(() -> PHONE.equals(text(info.phoneNumberText)));
            // For vipType 2 the text carries the vipBefore date and renew is hidden. The main test
            // covers the other case: no membership, renew visible.
            assertEquals("会员年份，有效期至2030-12-31", text(info.membershipText));
            assertEquals(View.GONE, info.renewButton.getVisibility());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            member.stop(0);
        }
    }

    /** Recreated (turned, say), the centre keeps its four restored pages, the chosen one shown. */
    @Test
    public void recreationKeepsTheFourPages() throws Exception {
        logIn(PHONE);
        ActivityController<GuardianActivity> controller = Robolectric.buildActivity(GuardianActivity.class).setup();
        click(controller.get().findViewById(R.id.order_rb));
        GuardianActivity g = controller.recreate().get();
        waitUntil(() -> true);
        // Exactly four fragments after recreation means the restored pages were reused rather than
        // a second set added.
        assertEquals(4, g.getSupportFragmentManager().getFragments().size());
        assertOnly(g, g.orderFragment);
    }

    /** Picks the item of the showing picker list. */
    private static void pick(int item) {
        // Clicks the list entry of the latest dialog, which must be an AlertDialog or the cast
        // fails.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
        waitUntil(() -> true);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static void assertOnly(GuardianActivity g, Fragment shown) {
        for (Fragment f : new Fragment[]{g.userFragment, g.orderFragment, g.serviceFragment, g.aboutUsFragment}) {
            // Each page must be hidden exactly when it isn't the shown one; the message is the
            // page's class name.
            assertEquals(f.getClass().getSimpleName(), f != shown, f.isHidden());
        }
    }

    /** Answers any call to a host other than this machine without the network, noting its URL. */
    static final class OutsideHostGuard implements Interceptor {
        /**
         * volatile because the interceptor may run on a request thread while the test reads the
         * value from the main thread.
         */
        static volatile String asked;

        @Override
        public Response intercept(Chain chain) throws java.io.IOException {
            String host = chain.request().url().host();
            // Loopback requests, the ones to the test servers, pass through unchanged.
            if (host.equals("127.0.0.1") || host.equals("localhost")) return chain.proceed(chain.request());
            asked = chain.request().url().toString();
            // Every other host gets a built 503 answer with an empty JSON body, so no request
            // leaves the machine.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(503).message("offline")
                    .body(ResponseBody.create("{}", MediaType.get("application/json"))).build();
        }
    }
}
