/*
 * Reads screen size and density from the context's display metrics, and lays out or draws views
 * off screen so they can be rendered into bitmaps.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getDensity(Context context) {
        // Pixels per dp: at 2.0, 16dp is 32 pixels.
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Measures and lays out a view that is not attached to a window at exactly width x height,
     * so it can be drawn off screen. Note the order: height before width.
     */
    public static void measureView(View view, int height, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // The measured size equals width by height here because both specs are EXACTLY.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Draws the whole content of a laid-out scroll view, not only its visible part, into a new
     * bitmap: the view's width by the summed heights of its children. The view is laid out again
     * at that height first, so nothing below its old bottom is clipped.
     */
    public static Bitmap captureScrollView(ViewGroup scrollView) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        int width = scrollView.getWidth();
        // The new bottom is measured from the view's current top, so a view 500 pixels tall with
        // 1600 of content becomes 1600 tall and stays that way after the capture.
        scrollView.layout(scrollView.getLeft(), scrollView.getTop(), scrollView.getLeft() + width, scrollView.getTop() + height);
        // createBitmap rejects a zero width or height, so the view must already be laid out and
        // have content; 1080 by 1600 at four bytes a pixel takes about 6.9 MB.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        scrollView.draw(new Canvas(bitmap));
        return bitmap;
    }
}
