/*
 * Cache-folder paths and PNG output for bitmaps; getDirPath yields a directory prefix that a
 * caller extends with a file name to get a path for saveBitmap.
 */
package app.core.base.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util.Logger;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The folder dirName (e.g. "/GameImageCache") in the app's cache dir, created when missing.
     * The path ends with a separator, so a file name can be appended directly.
     */
    public static String getDirPath(Context context, String dirName) {
        // dirName is joined without a separator, so it must start with one: "abc" would give a
        // sibling named cacheabc, not a subfolder.
        File dir = new File(context.getCacheDir().getAbsolutePath() + dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Writes the bitmap to path as a PNG; a failed write is logged and leaves no usable file.
     */
    public static void saveBitmap(Context context, Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value 100 has no effect; the stream is closed even
            // when compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Logger.log("saveBitmap==error==>" + e.getLocalizedMessage());
        }
    }
}
