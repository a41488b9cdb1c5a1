/*
 * Draws a filled circle with a lazily built paint, then a thick rounded stroke along a three-point
 * path scaled to the view's size. The stroke is drawn with a copy of that paint recoloured white.
 */
package com.syvelio.treector.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.util2.CommonUtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**视图, 绿色圆底上画白色对勾
 *
 */
public final class BigHookView extends View {
    /**
     * Unsynchronized lazy creation; only onDraw reads it, through getPaint.
     */
    public final Lazy paintLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, BigHookPaintFactory.INSTANCE);
    private Paint getPaint(){
        return (Paint)paintLazy.getValue();
    }
    public Path path = new Path();
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (canvas != null) {
            // The centre and radius all come from the width; e.g. at 100 px wide the circle is
            // centred at (50, 50) with radius 50.
            canvas.drawCircle(0.5f * getWidth(), 0.5f * getWidth(),
                    0.5f * getWidth(), getPaint());
        }

        // Rebuilt on every draw so that the points follow the current size; e.g. at 100×100 px the
        // path runs (20,50) → (40,70) → (80,40).
        path.reset();
        path.moveTo(getWidth() * 0.2f, getHeight() * 0.5f);
        path.lineTo(getWidth() * 0.4f, getHeight() * 0.7f);
        path.lineTo(getWidth() * 0.8f, getHeight() * 0.4f);
        if (canvas != null) {
            // 复制一份画笔, 避免改动圆形所用的画笔
            Paint hookPaint = new Paint(getPaint());
            hookPaint.setStyle(Paint.Style.STROKE);
            hookPaint.setColor(Color.WHITE);
            // The stroke width is 6 dp converted to pixels by the helper.
            hookPaint.setStrokeWidth(CommonUtilsKt.dpToPxValue(6f));
            hookPaint.setStrokeCap(Paint.Cap.ROUND);
            hookPaint.setStrokeJoin(Paint.Join.ROUND);
            hookPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            canvas.drawPath(path, hookPaint);
        }
    }

    public BigHookView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public BigHookView(Context context) {
        this(context, null, 0);
    }

    public BigHookView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
}
