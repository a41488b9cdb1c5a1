/*
 * Gives an image a press effect: on touch down it shrinks to 80% and grows a translucent green
 * circle from the touch point, and on release it scales back and fades the circle out. radiusAnim
 * widens the circle over 600 ms and records when it began; alphaAnim then lowers the circle's
 * opacity to zero over 500 ms. The fade starts only once both the ripple has ended and the finger
 * has lifted, with pressed and downTime coordinating the two orders in which these happen. Both
 * animators are built on first use and dropped on detach.
 */
package com.syvelio.treector.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import app.util2.dpToPxValue

@Suppress("MemberVisibilityCanBePrivate", "unused")
class TouchScaleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val paint: Paint by lazy(LazyThreadSafetyMode.NONE) {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#99f79e")
        }
    }

    private var radius = 0f
    private var maxAlpha = 80
    /**
     * Measured on Paint's 0–255 alpha scale, so 80 gives a faint circle.
     */
    private var alpha = 80
    // Built on first use, and again after a detach has dropped them with their listeners.
    private var radiusAnimator: ValueAnimator? = null
    private var alphaAnimator: ValueAnimator? = null
    private val radiusAnim: ValueAnimator get() = radiusAnimator ?: run {
        // The end radius is fixed when the animator is built, at 1.4 times the width at first
        // touch; each frame also restores full opacity, so a new ripple is not drawn faded.
        ValueAnimator.ofFloat(0f, width * 1.4f).apply {
            addUpdateListener {
                radius = it.animatedValue as Float
                alpha = maxAlpha
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                // Fades only if the finger has already lifted; a longer hold leaves the finished
                // circle at full opacity until release.
                override fun onAnimationEnd(animation: Animator) {
                    if (pressed) {
                        alphaAnim.start()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {
                    // Marks the ripple's start, compared on release against the ripple's duration.
                    downTime = System.currentTimeMillis()
                }
            })
            duration = 600L
        }
    }.also { radiusAnimator = it }
    private val alphaAnim: ValueAnimator get() = alphaAnimator ?: run {
        ValueAnimator.ofInt(maxAlpha, 0).apply {
            addUpdateListener {
                alpha = it.animatedValue as Int
                invalidate()
            }
            duration = 500L
        }
    }.also { alphaAnimator = it }

    /**
     * A rounded square of side width with 12 dp corners; height is not used.
     */
    private val clipPath:Path by lazy(LazyThreadSafetyMode.NONE) {
        Path().apply {
            addRoundRect(
                RectF(0f, 0f, width *1f, width * 1f),
                dpToPxValue(12F),
                dpToPxValue(12F),
                Path.Direction.CCW
            )
        }
    }
    private var touchX = 0f
    private var touchY = 0f

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimator(alphaAnim)
        cancelAnimator(radiusAnim)
        radiusAnimator = null
        alphaAnimator = null
    }

    private fun cancelAnimator(animator: ValueAnimator) {
        animator.cancel()
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Clipping after super.onDraw bounds only the circle, not the image.
        canvas?.clipPath(clipPath)
        paint.alpha = alpha
        canvas?.drawCircle(touchX, touchY, radius, paint)
    }

    private var downTime = 0L
    private var pressed = false
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                if (isEnabled) {
                    touchX = event.x
                    touchY = event.y
                    // Cleared on every down so the fade waits for this touch's release.
                    pressed = false
                    animate().scaleY(0.8f).scaleX(0.8f).setDuration(100L).start()

                    if (!radiusAnim.isRunning) {
                        radiusAnim.start()
                    }
                }
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                if (isEnabled) {
                    // Set on release, including cancel, so the ripple's end listener knows it may
                    // fade.
                    pressed = true
                    // Held past 600 ms, the ripple has already ended while pressed was false, so
                    // no fade has started; end() is called after pressed is set. A shorter touch
                    // leaves the ripple running, and its end listener starts the fade.
                    if (System.currentTimeMillis() - downTime > radiusAnim.duration) {
                        radiusAnim.end()
                    }
                    animate().scaleY(1f).scaleX(1f).setDuration(100L).start()
                }
            }
        }
        // Passing the event to ImageView keeps its own click and press handling.
        return super.onTouchEvent(event)
    }
}
