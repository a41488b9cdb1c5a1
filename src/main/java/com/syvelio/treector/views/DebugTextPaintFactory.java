/*
 * A single shared instance whose invoke builds a white, bold, anti-aliased text paint with the
 * same dark grey shadow as the band; DebugTagView draws its "DEBUG" label with it.
 */
package com.syvelio.treector.views;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.util2.CommonUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DebugTextPaintFactory extends Lambda<Paint> implements Function0<Paint> {
    public static final DebugTextPaintFactory INSTANCE = new DebugTextPaintFactory();

    @Override
    public final Paint invoke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // The 12 dp size is converted to pixels by the helper, so the label scales with screen
        // density.
        paint.setTextSize(CommonUtilsKt.dpToPxValue(12f));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setShadowLayer(10.0F, 15.0F, 15.0F, Color.DKGRAY);
        return paint;
    }

    public DebugTextPaintFactory() {
        super(0);
    }
}
