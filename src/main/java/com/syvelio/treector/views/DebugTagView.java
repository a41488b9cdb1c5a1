/*
 * Draws a diagonal corner band and the rotated text "DEBUG" over the view's normal content. The
 * band paint, the text paint and the path are all created lazily. The path's initializer also
 * colours the band paint, and draw calls getPath before it first uses that paint, so the band is
 * coloured before it is drawn.
 */
package com.syvelio.treector.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**作为装饰类, 角上的 DEBUG 装饰标签
 *
 */
public final class DebugTagView extends View {
    /**
     * All three lazies are unsynchronized; they are read through the getters from draw and from
     * DebugPathFactory.
     */
    public final Lazy shadowPaint = LazyKt.lazy(LazyThreadSafetyMode.NONE, DebugShadowPaintFactory.INSTANCE);
    public final Lazy textPaint = LazyKt.lazy(LazyThreadSafetyMode.NONE, DebugTextPaintFactory.INSTANCE);
    public final Lazy pathLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DebugPathFactory());

    private Paint getShadowPaint() {
        return (Paint)this.shadowPaint.getValue();
    }

    private Paint getTextPaint() {
        return (Paint)this.textPaint.getValue();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The outline is retraced on each draw; at 100×100 px it runs (0,0) → (40,0) → (100,60) →
        // (100,100), and filling closes it back to the origin.
        getPath().reset();
        getPath().moveTo(0.0F, 0.0F);
        getPath().lineTo(getWidth() * 0.4F, 0.0F);
        getPath().lineTo(getWidth(), getHeight() * 0.6F);
        getPath().lineTo(getWidth(), getHeight());
        if (canvas != null)
            canvas.drawPath(getPath(), getShadowPaint());
        if (canvas != null)
            canvas.rotate(45.0F, getWidth() * 0.5F, getHeight() * 0.5F);
        if (canvas != null)
            canvas.drawText("DEBUG", getWidth() * 0.2F, getHeight() * 0.45F, getTextPaint());
    }

    public final Path getPath() {
        return (Path)this.pathLazy.getValue();
    }

    public DebugTagView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    public DebugTagView(Context context) {
        this(context, null, 0);
    }

    public DebugTagView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    // 创建路径时同时设置角标的底色
    public final class DebugPathFactory extends Lambda<Path> implements Function0<Path> {

        /**
         * An inner class, so it needs this view's instance to reach getShadowPaint.
         */
        public DebugPathFactory() {
            super(0);
        }

        @Override
        public final Path invoke() {
            Path path = new Path();
            // Calling getShadowPaint here creates the band paint first if needed, then replaces
            // its default colour.
            getShadowPaint().setColor(Color.parseColor("#A52A2A"));
            return path;
        }
    }
}
