/*
 * Top-level helpers for screen-size checks, dp-to-pixel conversion, study-time text and rounded
 * view corners. They all read resources from the application instance rather than from a context
 * passed in. The adaptive size and the rounded-corner helpers build on dpToPxValue.
 */
package app.util2

import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import app.util.cache.LessonCache
import com.telvavio.lib_common.base.BaseApplication

/**
 * True on screens whose smallest width is at least 600dp, the ones that get the sw600dp layouts.
 */
fun isLargeScreen(): Boolean {
    return BaseApplication.getInstance().resources.configuration.smallestScreenWidthDp >= 600
}

/**
 * dp to pixels at the app's display density, unrounded.
 */
fun dpToPxValue(dp: Float): Float {
    // At density 2.0, 16dp gives 32f.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, BaseApplication.getInstance().resources.displayMetrics)
}

/**
 * Like [dpToPxValue], but 1.5 times as large on a large screen, as the game layouts scale their
 * base size.
 */
fun dpToPxAdaptive(dp: Float): Float {
    // At density 2.0 on a large screen, 16dp gives 48f instead of 32f.
    return if (isLargeScreen()) dpToPxValue(dp) * 1.5f else dpToPxValue(dp)
}

/**
 * The time studied in the lesson as "X分Y秒", e.g. 135 seconds give "2分15秒".
 */
fun getFormattedLearnTime(lessonId: String?): String {
    // A null lessonId reads the key learnTime_null, which gives 0 unless something was stored
    // under it.
    val seconds = LessonCache.getInstance().getLearnTime(lessonId).toLong()
    return "${seconds / 60}分${seconds % 60}秒"
}

/**
 * Rounds the corners of [view] by [radius] dp; its content is clipped to the rounded outline too.
 * A [color] of 0 keeps the background the view already has and only cuts its corners; any other
 * colour, or a [strokeColor], replaces it with a rounded fill of [color] and a 1dp border.
 */
fun setRoundedBackground(view: View, radius: Float, color: Int, strokeColor: Int?) {
    val radiusPx = dpToPxValue(radius)
    // A colour of 0 with no stroke leaves the background alone; a colour of 0 with a stroke gives
    // a transparent fill with a border.
    if (color != 0 || strokeColor != null) {
        val drawable = GradientDrawable()
        drawable.cornerRadius = radiusPx
        drawable.setColor(color)
        if (strokeColor != null) {
            // 1dp is cut down to whole pixels: 2.75 at density 2.75 gives 2.
            drawable.setStroke(dpToPxValue(1f).toInt(), strokeColor)
        }
        view.background = drawable
    }
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(v: View, outline: Outline) {
            // Uses the view's current size each time the outline is asked for, with the radius
            // fixed when this helper ran.
            outline.setRoundRect(0, 0, v.width, v.height, radiusPx)
        }
    }
    view.clipToOutline = true
}

/**
 * The same as [setRoundedBackground], under the name the large-screen layouts use.
 */
fun setBackgroundRadius(view: View, radius: Float, color: Int, strokeColor: Int?) {
    setRoundedBackground(view, radius, color, strokeColor)
}
