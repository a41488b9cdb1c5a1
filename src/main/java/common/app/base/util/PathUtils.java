package common.app.base.util;

import android.content.Context;

public final class PathUtils {

    private PathUtils() {
    }

    /**
     * The path of the folder name (e.g. "/GameVideoCache") in the app's cache dir. The folder is
     * not created.
     */
    public static String getPath(Context context, String name) {
        return context.getCacheDir().getAbsolutePath() + name;
    }
}
