/*
 * A single shared instance whose invoke builds a new anti-aliased paint in a fixed colour; it
 * serves as the lazy initializer for BigHookView's fill paint.
 */
package com.syvelio.treector.views;

import android.graphics.Color;
import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BigHookPaintFactory extends Lambda<Paint> implements Function0<Paint> {
    public static final BigHookPaintFactory INSTANCE = new BigHookPaintFactory();

    @Override
    public final Paint invoke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#6DCD81"));
        return paint;
    }

    public BigHookPaintFactory() {
        // The 0 is the Kotlin function arity, matching the no-argument invoke.
        super(0);
    }
}
