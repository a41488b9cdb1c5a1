/*
 * Shows toasts from any thread, always making and showing them on the main looper, either directly
 * or through one shared handler.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.telvavio.lib_common.base.BaseApplication;

/**
 * Toasts that may be asked for from any thread: off the main thread the toast is posted to it.
 */
public final class ToastUtils {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    /**
     * Short toast with the application context.
     */
    public static void showShort(String msg) {
        toast(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_LONG);
    }

    private static void toast(Context context, String msg, int duration) {
        // Comparing the current thread's looper with the main one tells whether the caller is
        // already on the main thread; a thread with no looper gets null and takes the post branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, duration).show();
        } else {
            MAIN_HANDLER.post(() -> Toast.makeText(context, msg, duration).show());
        }
    }
}
