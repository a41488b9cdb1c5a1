/*
 * Writes each message to logcat at debug level, always under the tag app.
 */
package app.util;

import android.util.Log;

/**
 * Debug log of the app: every message goes to logcat at debug level under one tag.
 */
public final class Logger {
    private static final String TAG = "app";

    private Logger() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
