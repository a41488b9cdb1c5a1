/*
 * Fixed-size progress bar drawn from two bitmaps: a track image revealed from the left up to the
 * progress point, and a thumb image drawn at that point over a rounded background. setProgress
 * stores a 0–1 fraction and redraws. setStartLoading runs a two-second animator that feeds 0–100
 * into setProgress and calls the complete listener at the end, and detaching the view tears the
 * animator down.
 */
package com.syvelio.treector.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.syvelio.treector.R;

/**
 * description ：
 * 自定义场景，静态的，更改进度但不更改组件大小
 */
public class LoadingBar extends View {

    /**
     * Fraction of the full run, from 0 to 1 after setProgress divides by 100; onDraw multiplies it
     * by the track width minus the thumb width.
     */
    public float progress;
    public Paint paint;
    public Bitmap trackBitmap;
    public Bitmap thumbBitmap;
    public RectF backgroundRect;
    public RectF dstRect;
    public Rect srcRect;
    public ValueAnimator animator;
    /**
     * Run each time the animator reports its end; it may be null.
     */
    public Runnable completeListener;
    public LoadingBar(Context context) {
        super(context);
        initPaintAndBitmaps();
    }

    public LoadingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaintAndBitmaps();
    }

    public LoadingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaintAndBitmaps();
    }

    /**
     * Static forwarders that take the bar as their first argument and pass the value on to the
     * matching instance setter.
     */
    public static void bindCompleteListener(LoadingBar bar, Runnable runnable) {
        bar.setCompleteListener(runnable);
    }

    public static void bindStartLoading(LoadingBar bar, boolean start) {
        bar.setStartLoading(start);
    }

    /**
     * Bitmaps are decoded once per instance and fix the view's size. All three rectangles start at
     * the track's full size, and onDraw then rewrites only the right edges of the source and
     * destination.
     */
    public final void initPaintAndBitmaps() {
        paint = new Paint();
        paint.setStrokeWidth(0f);
        paint.setColor(Color.parseColor("#DF9A4C"));
        trackBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.loading_track);
        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.loading_thumb);
        srcRect = new Rect(0,0, trackBitmap.getWidth(), trackBitmap.getHeight());
        dstRect = new RectF(0,0, trackBitmap.getWidth(), trackBitmap.getHeight());
        backgroundRect = new RectF(0,0, trackBitmap.getWidth(), trackBitmap.getHeight());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // 释放动画
            animator.pause();
            // The listeners go before cancel(), which would report the end to them, so the
            // complete listener never runs for a loading that did not complete.
            animator.removeAllListeners();
            animator.cancel();
            animator.removeAllUpdateListeners();
            // Cleared so that the next setStartLoading builds a fresh animator and attaches its
            // listeners again.
            animator = null;
        }
    }

    /**
     * 描述进度条样式
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 默认宽度 - 圆点宽度
        float thumbOffset = (trackBitmap.getWidth() - thumbBitmap.getWidth()) * progress;
        dstRect.right = thumbOffset;
        // Source and destination share the same right edge, so the visible slice is drawn
        // unscaled; the int cast drops the fraction.
        srcRect.right = (int)thumbOffset;
        canvas.save();
        // 背景纵向居中于圆点
        canvas.translate(0, (thumbBitmap.getHeight() - trackBitmap.getHeight())/2f);
        // The whole background is drawn in the paint colour under the track, so the area past the
        // progress point shows the background.
        canvas.drawRoundRect(backgroundRect, 20f, 20f, paint);
        canvas.drawBitmap(trackBitmap, srcRect, dstRect, null);
        canvas.restore();
        // 移动圆点
        canvas.drawBitmap(thumbBitmap, thumbOffset, 0, paint);
    }

    /**
     * 尺寸固定为进度图宽度和圆点高度
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores both measure specs, so a parent's size limits have no effect on the bar.
        setMeasuredDimension(trackBitmap.getWidth(), thumbBitmap.getHeight());
    }

    /**
     * 设置当前进度
     */
    public void setProgress(float newProgress) {
        // Values at or above 100 clamp to 100, so 150 stores 1.0; only the upper end is bounded.
        if (newProgress >= 100f) {
            newProgress = 100f;
        }
        this.progress = newProgress / 100f;
        // 触发重绘
        invalidate();
    }

    /**
     * 开始加载运动（运动到百分百，动画结束执行监听的任务）
     */
    public void setStartLoading(boolean start) {
        // Passing false does nothing; it neither stops nor resets a running animation.
        if (!start) {
            return;
        }
        // Built only once while attached; a later true call starts the same animator again.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 100f);
            // 应用一个插入器
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            // Each frame passes the eased value into setProgress, which turns 0–100 into the
            // fraction and redraws.
            animator.addUpdateListener(animation -> applyAnimatedProgress(animation));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (completeListener != null) {
                        completeListener.run();
                    }
                }
            });
            animator.setDuration(2*1000);
        }
        animator.start();
    }

    private void applyAnimatedProgress(ValueAnimator animator) {
        Float animatedValue = (Float) animator.getAnimatedValue();
        setProgress(animatedValue);
    }

    public void setCompleteListener(Runnable listener) {
        this.completeListener = listener;
    }
}
