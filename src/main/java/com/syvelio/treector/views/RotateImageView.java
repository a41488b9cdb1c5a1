/*
 * Image view that rotates itself by an angle read from its XML attributes; the angle is 0 when
 * none is given or when the view is built in code.
 */
package com.syvelio.treector.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.syvelio.treector.R;

/**
 * description ：根据xml属性设置旋转角度的图片
 */
public class RotateImageView extends AppCompatImageView {

    /**
     * The last angle read from the attributes, in degrees as View.setRotation takes it; it stays 0
     * when no attribute set is passed.
     */
    public float rotation;

    public RotateImageView(Context context) {
        super(context);
        this.applyAttributes(null);
    }

    public RotateImageView(Context context, AttributeSet set) {
        super(context, set);
        this.applyAttributes(set);
    }

    public RotateImageView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        this.applyAttributes(set);
    }

    public final void applyAttributes(AttributeSet set) {
        if (set != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(set, R.styleable.RotateImageView);
            // Reads index 0 of the RotateImageView styleable array, defaulting to 0 when that
            // attribute is absent.
            rotation = typedArray.getFloat(0, 0);
            typedArray.recycle();
        }
        setRotation(rotation);
    }
}
