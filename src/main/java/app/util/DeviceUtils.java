/*
 * Static device helpers that keep no state: a stable device id derived from ANDROID_ID, a random
 * long in a closed range, immersive full-screen mode for a window, and dp-to-pixel conversion.
 */
package app.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * A UUID for this device: derived from ANDROID_ID, so it stays the same while that does, or a
     * random one when the system gives no ANDROID_ID. Callers store the first value they get.
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            // A fresh random UUID on each call, so two calls on such a device give different ids.
            return UUID.randomUUID().toString();
        }
        // nameUUIDFromBytes builds a name-based (MD5) UUID, so the same ANDROID_ID always maps to
        // the same UUID text.
        return UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
    }

    /**
     * A random value from min to max, both included.
     */
    public static long randomInRange(long min, long max) {
        // The upper bound of nextLong is exclusive, hence max + 1: randomInRange(3, 5) draws from
        // 3, 4 and 5. min must not exceed max, or nextLong throws IllegalArgumentException.
        return ThreadLocalRandom.current().nextLong(min, max + 1);
    }

    /**
     * 沉浸式全屏: hides the status and navigation bars; a swipe from the edge shows them for a
     * moment, after which they hide again.
     */
    public static void setImmersiveWindow(Window window) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        if (controller != null) {
            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }

    /**
     * dp to whole pixels, rounded to the nearest pixel: 3dp at density 2.75 gives 8.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
