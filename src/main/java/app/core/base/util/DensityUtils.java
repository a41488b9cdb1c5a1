/*
 * Converts dp and sp sizes to pixels using the display metrics of the given context.
 */
package app.core.base.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp and sp to whole pixels, rounded to the nearest pixel.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // Example: at density 2.0, 3.3dp is 6.6px, plus 0.5 is 7.1, and the cast gives 7. For
        // negatives the cast rounds toward zero, so -3.3dp gives -6.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Follows the user's font size setting.
     */
    public static int sp2px(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
