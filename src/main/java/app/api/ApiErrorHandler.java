/*
 * Decides whether an APIException is handled here. Only code 2001 is handled, by logging out and
 * showing the message as a short toast; false leaves the error to the caller.
 */
package app.api;

import androidx.appcompat.app.AppCompatActivity;

import com.telvavio.lib_common.http.APIException;

import app.util.ToastUtils;
import app.util.cache.UserCache;

public class ApiErrorHandler {
    public static boolean handleApiException(AppCompatActivity appCompatActivity, APIException e) {
        int code = e.getCode();
        String msg = e.getMessage();
        switch (code) {
            case 2001:
                if (appCompatActivity != null) {
                    UserCache.getInstance().logout(appCompatActivity);
                    ToastUtils.showShort(msg);
                }
                // Still returns true when the activity is null, though then no logout or toast
                // happens.
                return true;
            default:
                return false;
        }
    }
}
