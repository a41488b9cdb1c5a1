/*
 * Scales bitmaps to an exact size, reusing the input when no change is needed.
 */
package app.image.base.util;

import android.graphics.Bitmap;

public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * The bitmap scaled (filtered) to width x height; a bitmap already that size is returned as it
     * is. The source is left as it was.
     */
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        // Callers that recycle the source must compare first, since the result may be that same
        // object.
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
