/*
 * A single shared accessor for typed settings kept in one private preferences file, which it looks
 * up through the application instance on every call.
 */
package app.util.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvavio.lib_common.base.BaseApplication;

/**
 * App-wide settings kept in the "app_config" preferences (privacy consent, device id, upgrade
 * cancel time, API host). A missing int or long reads 0, a missing string "".
 */
public class AppConfigCache {
    private static final AppConfigCache instance = new AppConfigCache();

    public static AppConfigCache getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        // Android keeps one SharedPreferences object per file name, so fetching it on every call
        // reuses the same instance.
        return BaseApplication.getInstance().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        return preferences().getInt(key, 0);
    }

    public void putInt(String key, int value) {
        // Here and in the other puts, apply changes the in-memory value at once, so a following
        // get already sees it; the write to disk happens later.
        preferences().edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return preferences().getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        return preferences().getString(key, "");
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
