/*
 * Text view whose three constructors each load a font file from the app's assets and apply it, so
 * every instance draws its text in that font.
 */
package com.syvelio.treector.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

/**
 * description ：自定义字体TextView
 */
public class IconFontTextView extends androidx.appcompat.widget.AppCompatTextView {
    public IconFontTextView(Context context) {
        super(context);
        applyIconFont(context);
    }

    /**
     * Builds a new Typeface on each call, so each instance loads its own copy.
     * Typeface.createFromAsset throws when the asset is absent, which fails the view's
     * construction.
     */
    public final void applyIconFont(Context context) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),"iconfont.ttf");
        this.setTypeface(typeface);
    }

    public IconFontTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyIconFont(context);
    }

    public IconFontTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        applyIconFont(context);
    }
}
