/*
 * Turns a button into a spinner by drawing a rotating, growing and shrinking arc over it.
 * startLoading starts an endlessly repeating animator, built lazily, whose frames set startAngle
 * and sweepAngle, and clears the text so only the arc shows. onDraw draws that arc inside a square
 * centred on the button. stopLoading cancels the animator and zeroes both angles, and detaching
 * drops the animator so the next use builds a fresh one.
 */
package com.syvelio.treector.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatButton
import app.util.Logger
import app.util2.dpToPxValue
import com.syvelio.treector.R

class LoadingButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatButton(context, attrs, defStyleAttr) {
    var startAngle = 0f
    var sweepAngle = 0f

    /**
     * Built at first draw: a square of side height centred horizontally and inset by strokeWidth
     * plus 5 dp, so with 1 px per dp, a 300×100 button gives left 108, top 8, right 192, bottom
     * 92.
     */
    private val rectF: RectF by lazy(LazyThreadSafetyMode.NONE) {
        RectF(
            width * 0.5f - height * 0.5f + strokeWidth + dpToPxValue(5f),
            strokeWidth + dpToPxValue(5f),
            width * 0.5f + height * 0.5f - strokeWidth - dpToPxValue(5f),
            height * 1f - strokeWidth - dpToPxValue(5f)
        )
    }

    private val arcPaint: Paint by lazy(LazyThreadSafetyMode.NONE) {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = getColorAccent()
            style = Paint.Style.STROKE
            strokeWidth = this@LoadingButton.strokeWidth
        }
    }

    /**
     * Declared after the lazy blocks that read it, which works because those blocks run only on
     * first use, after construction.
     */
    private val strokeWidth: Float = dpToPxValue(3f)

    // Built on first use, and again after a detach has dropped it with its listener.
    private var animator: ValueAnimator? = null
    private val anim: ValueAnimator get() = animator ?: run {
        ValueAnimator.ofFloat(5f, 950f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                // One 1500 ms pass moves value from 5 to 950 in four phases: the arc grows to
                // 270°, turns a full 360° at that size, shrinks back to 45° while anchored at its
                // far end, then turns 95° more; where ranges share an endpoint, the first matching
                // branch wins.
                if (value in 5.0f..270.0f) {
                    startAngle = initAngle
                    sweepAngle = value
                } else if (value in 270.0f..630.0f) {
                    startAngle = initAngle + (value - 270f)
                    sweepAngle = 270f
                } else if (value in 630.0f..855.0f) {
                    startAngle = initAngle + 270f
                    // Yields a negative sweep, from −270 at 630 to −45 at 855, so the arc is
                    // measured backwards from initAngle + 270 and both phase changes show the same
                    // arc on either side.
                    sweepAngle = value - 855f - 45f
                } else {
                    startAngle = 225f + (value - 855f) + initAngle
                    sweepAngle = 45f
                }
                invalidate()
            }
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 1500L
        }
    }.also { animator = it }

    /**
     * Reads colorAccent from the current theme, resolving references, and returns the raw data
     * word, used as the arc's colour.
     */
    private fun getColorAccent(): Int {
        val typedValue = TypedValue()
        getContext().getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true)
        return typedValue.data
    }

    fun startLoading() {
        anim.start()
        // Clearing the text keeps the label from drawing under the arc; stopLoading does not put
        // it back.
        text = ""
    }

    fun stopLoading() {
        anim.cancel()
        // A zero sweep leaves no arc for the following draw.
        startAngle = 0f
        sweepAngle = 0f
        invalidate()
    }

    var initAngle: Float

    init {
        initAngle = 30f
        gravity = Gravity.CENTER
    }

    /**
     * The animator holds a listener that invalidates this view, so it is cancelled, stripped of
     * listeners and dropped; the next start builds a new one.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        anim.cancel()
        anim.removeAllUpdateListeners()
        anim.removeAllListeners()
        animator = null
        Logger.log("===onDetachedFromWindow====>")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(rectF, startAngle, sweepAngle, false, arcPaint)
    }
}
