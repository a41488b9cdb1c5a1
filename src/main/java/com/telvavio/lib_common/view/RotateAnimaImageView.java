/*
 * Image view that stops any running view animation when it leaves the window and whenever
 * setImageResource swaps its drawable, so an animation set on the old image does not carry over to
 * the new one or outlive the view.
 */
package com.telvavio.lib_common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RotateAnimaImageView extends AppCompatImageView {

    public RotateAnimaImageView(Context context) {
        super(context);
    }

    public RotateAnimaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateAnimaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearAnimation();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        clearAnimation();
    }
}
