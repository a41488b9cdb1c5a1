/*
 * Draws a play-audio icon made of a filled disc, a speaker outline and two arcs to its right, with
 * a blink animation on the arcs. Two main-thread handlers drive the animation. startAnimation
 * paints both arcs in the disc color, a single post toggles the inner arc after 100 ms, and from
 * then on the outer arc toggles every 400 ms. This continues until stopAnimation, detach or any
 * setVisibility call. The arc colors are the only animation state, and onDraw rebuilds every path
 * from the current width on each frame.
 */
package com.telvavio.lib_common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import app.util.DeviceUtils;

/**
 * 播放音频
 */

public class PlayAudioView extends View {

    public Paint circlePaint, bodyPaint, innerArcPaint, outerArcPaint;
    public final Path speakerPath = new Path();
    public final Path ringPath = new Path();
    public final Path ringSegmentPath = new Path();
    public final PathMeasure ringMeasure = new PathMeasure();
    public final Path ringPath2 = new Path();
    public final Path ringSegmentPath2 = new Path();
    public final PathMeasure ringMeasure2 = new PathMeasure();
    /**
     * Pixels trimmed from each side of the width before the drawing radius is taken.
     */
    public int padding;

    public PlayAudioView(Context context) {
        super(context);
        initPaints();
    }

    public PlayAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public PlayAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Rounds to the nearest pixel: 3 dp at density 2.75 is 8.25, and adding 0.5 before truncation
     * gives 8.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    private Paint newStrokePaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(dpToPx(getContext(), 3));
        return paint;
    }

    public final void initPaints() {
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.parseColor("#FBB254"));

        bodyPaint = newStrokePaint();
        innerArcPaint = newStrokePaint();
        outerArcPaint = newStrokePaint();
        // The handler fields are initialized right after super() returns, before this runs, so
        // stopAnimation can use them. It starts both arcs white.
        stopAnimation();
    }

    public final Handler blinkHandler1 = new Handler(Looper.getMainLooper());
    public final Handler blinkHandler2 = new Handler(Looper.getMainLooper());

    public final Runnable blinkRunnable1 = new Runnable() {
        @Override
        public void run() {
            // Runs once per startAnimation. With both arcs starting in the disc color, this makes
            // the inner arc white and then hands over to blinkRunnable2.
            if (innerArcPaint.getColor() == Color.WHITE) {
                innerArcPaint.setColor(Color.parseColor("#FBB254"));
            } else {
                innerArcPaint.setColor(Color.WHITE);
            }
            blinkHandler2.removeCallbacksAndMessages(null);
            blinkHandler2.postDelayed(blinkRunnable2, 400);
            invalidate();
        }
    };

    public final Runnable blinkRunnable2 = new Runnable() {
        @Override
        public void run() {
            if (outerArcPaint.getColor() == Color.WHITE) {
                outerArcPaint.setColor(Color.parseColor("#FBB254"));
            } else {
                outerArcPaint.setColor(Color.WHITE);
            }
            // Reschedules itself, so the outer arc keeps alternating between white and the disc
            // color every 400 ms.
            blinkHandler2.postDelayed(blinkRunnable2, 400);
            invalidate();
        }
    };

    public void startAnimation() {
        stopAnimation();
        // Matching the disc color hides both arcs until the blink begins.
        innerArcPaint.setColor(Color.parseColor("#FBB254"));
        outerArcPaint.setColor(Color.parseColor("#FBB254"));
        blinkHandler1.postDelayed(blinkRunnable1, 100);
    }

    public void stopAnimation() {
        blinkHandler1.removeCallbacksAndMessages(null);
        blinkHandler2.removeCallbacksAndMessages(null);
        innerArcPaint.setColor(Color.WHITE);
        outerArcPaint.setColor(Color.WHITE);
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending blinks are dropped here, but the arc colors are left as they were.
        blinkHandler1.removeCallbacksAndMessages(null);
        blinkHandler2.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: width 120 and padding 0 give radius 60, and the disc is drawn 6 dp inside that.
        int radius = (getWidth() - padding * 2) / 2;
        // The disc sits 6dp inside the drawing radius.
        float discRadius = radius - DeviceUtils.dpToPx(getContext(), 6);
        canvas.translate(getWidth() >> 1, getHeight() >> 1);
        canvas.drawCircle(0, 0, discRadius, circlePaint);
        // The paths are built afresh on each draw.
        speakerPath.reset();
        ringPath.reset();
        ringSegmentPath.reset();
        ringPath2.reset();
        ringSegmentPath2.reset();

        // After reset the path starts at the origin. With radius 100 it runs through (0,0),
        // (0,40), (-30,15), (-50,15), (-50,-15), (-30,-15) and (0,-40), then closes back along x =
        // 0.
        speakerPath.lineTo(0, radius * 0.4f);
        speakerPath.lineTo(-radius * 0.3f, radius * 0.15f);
        speakerPath.lineTo(-radius * 0.5f, radius * 0.15f);
        speakerPath.lineTo(-radius * 0.5f, 0);
        speakerPath.lineTo(-radius * 0.5f, -radius * 0.15f);
        speakerPath.lineTo(-radius * 0.3f, -radius * 0.15f);
        speakerPath.lineTo(0, -radius * 0.4f);
        speakerPath.close();
        canvas.drawPath(speakerPath, bodyPaint);

        // addCircle starts at the rightmost point and runs clockwise, so the 60% to 90% segment
        // covers 216 to 324 degrees. The 90-degree rotation moves it to 306 to 414 degrees, an arc
        // of 108 degrees centred on the right-hand side.
        canvas.rotate(90);
        ringPath.addCircle(0, 0, radius * 0.25f, Path.Direction.CW);
        ringMeasure.setPath(ringPath, true);
        ringMeasure.getSegment(ringMeasure.getLength() * 0.6f, ringMeasure.getLength() * 0.9f, ringSegmentPath, true);
        canvas.drawPath(ringSegmentPath, innerArcPaint);

        // The outer arc uses the same segment on a circle twice the radius.
        ringPath2.addCircle(0, 0, radius * 0.5f, Path.Direction.CW);
        ringMeasure2.setPath(ringPath2, true);
        ringMeasure2.getSegment(ringMeasure2.getLength() * 0.6f, ringMeasure2.getLength() * 0.9f, ringSegmentPath2, true);
        canvas.drawPath(ringSegmentPath2, outerArcPaint);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any visibility change, including to VISIBLE, cancels the blink and resets the arcs to
        // white.
        stopAnimation();
    }
}
