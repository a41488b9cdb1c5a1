/*
 * A single shared instance whose invoke builds an anti-aliased paint with a dark grey shadow of
 * radius 10 offset by (15, 15). DebugTagView uses it for the corner band, and DebugPathFactory
 * later sets the band's colour on it.
 */
package com.syvelio.treector.views;

import android.graphics.Color;
import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DebugShadowPaintFactory extends Lambda<Paint> implements Function0<Paint> {
    public static final DebugShadowPaintFactory INSTANCE = new DebugShadowPaintFactory();

    @Override
    public final Paint invoke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShadowLayer(10.0F, 15.0F, 15.0F, Color.DKGRAY);
        return paint;
    }

    public DebugShadowPaintFactory() {
        super(0);
    }
}
