/*
 * Draws an orange filled circle centred in the view with five white vertical bars across its
 * middle, whose heights pulse from three endlessly reversing ValueAnimators. Each animator writes
 * one level field and invalidates; onDraw gives the centre bar the first level, its two neighbours
 * the second and the outer two the third. Animators are built at layout when their field is null,
 * paused or resumed on visibility changes, and released and nulled on detach so a later layout
 * rebuilds them from the current width.
 */
package com.telvavio.lib_common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.util.DeviceUtils;
import app.util.Logger;

public class RecordAudioView extends View {

    public Paint circlePaint;
    public Paint barPaint;

    /**
     * Pixel width of every bar, 4dp converted in initPaints; drawBar halves it with integer
     * division, so an odd value draws one pixel narrower.
     */
    public int barWidth;
    /**
     * Bar heights in pixels, written only by the update listeners and read in onDraw; they stay 0
     * until an animator first reports a value.
     */
    public int firstLevel;
    public int secondLevel;
    public int thirdLevel;

    public ValueAnimator wideAnimator;
    public ValueAnimator mediumAnimator;
    public ValueAnimator narrowAnimator;


    private void updateFirstLevel(ValueAnimator animator) {
        firstLevel = (int) animator.getAnimatedValue();
        invalidate();
    }

    private void updateSecondLevel(ValueAnimator animator) {
        secondLevel = (int) animator.getAnimatedValue();
        Logger.log("==initValueAnimator2===>" + secondLevel);
        invalidate();
    }

    private void updateThirdLevel(ValueAnimator animator) {
        thirdLevel = (int) animator.getAnimatedValue();
        invalidate();
    }

    /**
     * Runs through post from onVisibilityChanged, so it acts after that callback returns; the
     * helpers skip null animators, covering calls before the first layout or after release.
     */
    private void applyVisibility(int visibility) {
        if (visibility == GONE || visibility == INVISIBLE) {
            pauseAnimator(wideAnimator);
            pauseAnimator(mediumAnimator);
            pauseAnimator(narrowAnimator);
        } else {
            resumeAnimator(wideAnimator);
            resumeAnimator(mediumAnimator);
            resumeAnimator(narrowAnimator);
        }
    }


    public final void releaseAnimators() {
        releaseAnimator(wideAnimator);
        releaseAnimator(mediumAnimator);
        releaseAnimator(narrowAnimator);
        // startAnimators builds new ones, with their listeners, at the next layout, which a view
        // attached again gets
        wideAnimator = null;
        mediumAnimator = null;
        narrowAnimator = null;
        forceLayout();
        Logger.log("==clearValueAnimator===>");
    }

    /**
     * Listeners are removed before pausing, so this animator sends no more level updates or
     * redraws.
     */
    public final void releaseAnimator(ValueAnimator animator) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.pause();
        }
    }

    public RecordAudioView(Context context) {
        super(context);
        initPaints();
    }


    public RecordAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public RecordAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.parseColor("#FBB254"));

        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setColor(Color.WHITE);

        barWidth = DeviceUtils.dpToPx(getContext(), 4.0F);
    }

    /**
     * Each animator runs from a fraction of the current width (a half, a third, a quarter) down to
     * 0 and back, forever, over 600, 400 and 200 ms; at width 120px the ranges are 60, 40 and
     * 30px. An existing animator is kept, so a resize does not change its range until
     * releaseAnimators nulls it.
     */
    public final void startAnimators() {
        if (wideAnimator == null) {
            wideAnimator = ValueAnimator.ofInt(getWidth() / 2, 0);
            wideAnimator.setRepeatCount(ValueAnimator.INFINITE);
            wideAnimator.setRepeatMode(ValueAnimator.REVERSE);
            wideAnimator.addUpdateListener(animation -> updateFirstLevel(animation));
            wideAnimator.setDuration(600);
            wideAnimator.start();
        }

        if (mediumAnimator == null) {
            mediumAnimator = ValueAnimator.ofInt(getWidth() / 3, 0);
            mediumAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mediumAnimator.setRepeatMode(ValueAnimator.REVERSE);
            mediumAnimator.addUpdateListener(animation -> updateSecondLevel(animation));
            mediumAnimator.setDuration(400);
            mediumAnimator.start();
        }

        if (narrowAnimator == null) {
            narrowAnimator = ValueAnimator.ofInt(getWidth() / 4, 0);
            narrowAnimator.setRepeatCount(ValueAnimator.INFINITE);
            narrowAnimator.setRepeatMode(ValueAnimator.REVERSE);
            narrowAnimator.addUpdateListener(animation -> updateThirdLevel(animation));
            narrowAnimator.setDuration(200);
            narrowAnimator.start();
        }
    }

    public final void pauseAnimator(ValueAnimator animator) {
        if (animator != null) {
            animator.pause();
        }
    }

    public final void resumeAnimator(ValueAnimator animator) {
        if (animator != null) {
            animator.resume();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseAnimators();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width is halved with integer division before the 6dp inset is subtracted; at width 120px
        // and density 2, radius is 60 - 12 = 48px and space below is 16px.
        float radius = getWidth() / 2 - DeviceUtils.dpToPx(getContext(), 6.0F);
        canvas.translate(getWidth() >> 1, getHeight() >> 1);
        canvas.drawCircle(0, 0, radius, circlePaint);
        // Saved while the origin is at the centre, so restore returns there for the right-hand
        // bars.
        canvas.save();
        // Bars sit a third of the radius apart, at 0, ±space and ±2×space; translations stack, so
        // each move is relative to the previous one.
        float space = radius * 2 / 6;
        drawBar(canvas, firstLevel);
        //向左移动1
        canvas.translate(-space, 0);
        drawBar(canvas, secondLevel);
        //向左移动2
        canvas.translate(-space, 0);
        drawBar(canvas, thirdLevel);
        //恢复到最开始的位置
        canvas.restore();
        //向右移动1
        canvas.translate(space, 0);
        drawBar(canvas, secondLevel);

        //向右移动2
        canvas.translate(space, 0);
        drawBar(canvas, thirdLevel);
    }

    /**
     * Draws a barWidth-wide bar centred on the current canvas origin, barHeight/2 above and below
     * it; an odd height loses a pixel and 0 draws nothing visible.
     */
    public final void drawBar(Canvas canvas, int barHeight) {
        int halfHeight = barHeight / 2;
        int halfWidth = barWidth / 2;
        canvas.drawRect(new Rect(-halfWidth, -halfHeight, halfWidth, halfHeight), barPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs on every layout pass, but startAnimators builds only null animators, so running
        // ones are left alone.
        startAnimators();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        post(() -> applyVisibility(visibility));
    }
}
