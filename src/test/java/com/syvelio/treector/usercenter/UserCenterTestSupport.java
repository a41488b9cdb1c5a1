/*
 * Helpers for the user-centre Robolectric tests, all static and all working against the server
 * held by AppTestSupport. A test logs in with logIn and can seed data with post as another screen
 * would. It then drives the UI with click and confirmDialog, and follows where the app goes with
 * nextStarted and homeForwardsToLogin. Started intents are consumed as they are read, so each one
 * can be seen only once.
 */
package com.syvelio.treector.usercenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvelio.treector.AppTestSupport;
import com.syvelio.treector.business.home.HomeActivity;
import com.syvelio.treector.business.login.LoginActivity;
import com.syvelio.treector.login.ApiLogin;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.dialog.BaseDialog;

/** Login against the stand-in, stored the app's own way, and the hops the user centre ends with. */
abstract class UserCenterTestSupport extends AppTestSupport {

    /** Logs the phone in on the stand-in (code sent, then typed back) and stores the login in UserCache. */
    protected static String logIn(String phone) throws Exception {
        return ApiLogin.login(server, phone).getToken();
    }

    /** A JSON call straight to the stand-in (for what another screen of the app would have done). */
    protected static JsonObject post(String path, String json, String token) throws Exception {
        // The token header is set only for a non-null token. For an HTTP error status
        // getInputStream throws IOException, so a failed call fails the test. A reply that is not
        // a JSON object throws from getAsJsonObject.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    protected static void click(View view) {
        view.performClick();
        waitUntil(() -> true);
    }

    protected static Intent nextStarted() {
        // Removes and returns the oldest start recorded for the application, or null when none is
        // left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Clicks the confirm card of the showing MessageDialog (or subclass) with this message. */
    protected static void confirmDialog(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        org.junit.Assert.assertTrue(dialog.isShowing());
        // The latest dialog must be a BaseDialog whose binding is DialogBaseAlertBinding, or the
        // cast throws. With no dialog at all, getLatestDialog gives null and isShowing throws.
        app.databinding.DialogBaseAlertBinding binding = (app.databinding.DialogBaseAlertBinding) ((BaseDialog<?>) dialog).getBinding();
        org.junit.Assert.assertEquals(message, binding.messageText.getText().toString());
        click(binding.positiveCard);
    }

    /**
     * The running Home gets the intent that brought it up (singleTask) and forwards to Login; returns
     * the Login screen it opened, created from that forward.
     */
    protected static Activity homeForwardsToLogin(ActivityController<HomeActivity> home, Intent homeIntent) {
        org.junit.Assert.assertEquals(HomeActivity.class.getName(), homeIntent.getComponent().getClassName());
        home.newIntent(homeIntent);
        waitUntil(() -> true);
        Intent login;
        // Starts are drained oldest first and each non-Login one is dropped. With X then Login
        // queued, X is lost to later nextStarted calls and Login is returned. With no Login, the
        // loop ends on null and the assertion fails.
        do {
            login = nextStarted();
        } while (login != null && !LoginActivity.class.getName().equals(login.getComponent().getClassName()));
        org.junit.Assert.assertNotNull("Home did not open Login", login);
        return Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    }
}
