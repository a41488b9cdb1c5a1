/*
 * Draws a check-mark stroke that lengthens from its left end to its right tip. onDraw builds a
 * three-point path once from the view's size, measures it, and draws only the leading part whose
 * length is the total length times progress. startAnimationDelayed waits 300 ms, then runs a
 * one-second decelerating animator whose every frame writes its 0–1 value into progress and
 * invalidates the view, so each redraw shows more of the hook.
 */
package com.syvelio.treector.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.util2.dpToPxValue

class HookView : View {
    private var progress = 0f
    private var paint: Paint
    private var lastProgress = -1f
    private var hookPath = Path()
    private var segmentPath = Path()
    private var pathMeasure = PathMeasure()

    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initPaint()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initPaint()
    }

    /**
     * Initializer blocks run before the body of whichever secondary constructor is called, so
     * paint already exists when initPaint configures it.
     */
    init {
        paint = Paint()
    }

    private fun initPaint() {
        paint.style = Paint.Style.STROKE
        paint.color = Color.parseColor("#FF9600")
        paint.strokeWidth = dpToPxValue(1f)
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND
        paint.flags = Paint.ANTI_ALIAS_FLAG
    }

    /**
     * Each call posts its own delay, so calling again starts a second animator that also writes
     * progress.
     */
    fun startAnimationDelayed() {
        this.postDelayed({
            startAnimation(this)
        }, 300)
    }

    companion object {
        private fun startAnimation(view: HookView){
            val anim = ValueAnimator.ofFloat(0f, 1.0f)
            anim.duration = 1000L
            anim.interpolator = DecelerateInterpolator()
            anim.addUpdateListener {
                updateProgress(view, it)
            }
            anim.start()
        }

        private fun updateProgress(view: HookView, animator: ValueAnimator) {
            view.progress = animator.animatedValue as Float
            view.invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A zero length means nothing has been measured yet, so the hook is built once from the
        // size at the first draw: a 100×50 px view gives points (2 dp, 25), (40, 47.5) and (90,
        // 10).
        if (pathMeasure.length == 0f) {
            hookPath.moveTo(dpToPxValue(2f), height.times(0.5f))
            hookPath.lineTo(width.times(0.4f), height.times(0.95f))
            hookPath.lineTo(width.times(0.9f), height.times(0.2f))
            pathMeasure.setPath(hookPath, false)
        }
        // At progress 0.5 the segment covers the first half of the combined length of both
        // strokes.
        val currentLength = pathMeasure.length * progress
        pathMeasure.getSegment(0f, currentLength, segmentPath, true)
        canvas?.drawPath(segmentPath, paint)
    }
}
