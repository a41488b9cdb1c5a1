/*
 * Keeps the signed-in user's id, token and phone, plus the child's name, in one private
 * preferences file, and ends a session by wiping that file and returning to Home. Login state is
 * not stored on its own: it is derived, and a non-empty token means logged in. The server host
 * lives in the app config file instead, so clearing the user data leaves it in place.
 */
package app.util.cache;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.syvelio.treector.business.home.HomeActivity;
import com.syvelio.treector.business.login.data.login.LoginResponseBean;
import com.syvelio.treector.business.usercenter.data.LoginInfoBean;
import com.telvavio.lib_common.base.BaseApplication;

import app.api.ApiRepositoryKt;

/**
 * The signed-in user kept on the device: id, token and phone of the login, and the child's name.
 */
public class UserCache {
    public static final UserCache instance = new UserCache();

    public static UserCache getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return BaseApplication.getInstance().getSharedPreferences("user_cache", Context.MODE_PRIVATE);
    }

    /**
     * Never null: each value is "" when nobody is logged in.
     */
    public LoginInfoBean getLoginInfo() {
        return new LoginInfoBean(preferences().getString("userId", ""),
                preferences().getString("userToken", ""),
                preferences().getString("userPhone", ""));
    }

    public boolean isLogin() {
        // An empty token, the default after logout or before any login, reads as logged out.
        return !getLoginInfo().getUserToken().isEmpty();
    }

    public void saveLoginInfo(LoginResponseBean bean, String phone) {
        // All three values go through one editor, so they are applied together.
        preferences().edit()
                .putString("userId", bean.getId())
                .putString("userToken", bean.getToken())
                .putString("userPhone", phone)
                .apply();
    }

    public String getBabyName() {
        return preferences().getString("babyName", "");
    }

    public void setBabyName(String babyName) {
        preferences().edit().putString("babyName", babyName).apply();
    }

    /**
     * Clears the login and brings Home up again, which sends the user on to Login.
     */
    public void logout(Activity activity) {
        logoutAndGoHome(activity, false);
    }

    /**
     * Clears the login and the child's name, then brings Home to the front (it is single task, so
     * the screens above it close); Home opens Login with fromFlag 1 after an account cancellation.
     */
    public void logoutAndGoHome(Activity activity, boolean isLogoff) {
        // clear drops every key in this file, the child's name included, before Home is started.
        preferences().edit().clear().apply();
        // A normal logout passes 0, an account cancellation 1.
        HomeActivity.startWithFlag(activity, isLogoff ? 1 : 0);
    }

    /**
     * Stores the API host picked in the server switch; the next request is sent to it.
     */
    public void switchEnvironment(Activity activity, String host) {
        // Written to the app config rather than to this file, so a later logout keeps the chosen
        // host; it is stored before the reset.
        AppConfigCache.getInstance().putString(ApiRepositoryKt.API_HOST_KEY, host);
        ApiRepositoryKt.resetApiService();
    }
}
