/*
 * A RelativeLayout whose height is forced to a fixed multiple of its measured width. The draw and
 * layout overrides only delegate to super.
 */
package com.syvelio.treector.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import app.util.ScreenUtils;

import java.io.Serializable;

public class ClassDetailRelativeLayout extends RelativeLayout implements Serializable {
    public ClassDetailRelativeLayout(Context context) {
        super(context);
    }

    public ClassDetailRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassDetailRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度按宽度的固定比例计算, 高密度屏比例略小
        float height = View.MeasureSpec.getSize(widthMeasureSpec);
        // For a 1080 px width, a density above 2 gives 1080 × 1.44 = 1555.2, which truncates to
        // 1555; otherwise the height is 1620.
        if(ScreenUtils.getDensity(getContext())>2f){
            height = height * 1.44F;
        }else{
            height = height * 1.5f;
        }
        // The width spec is passed through unchanged, and the EXACTLY mode makes the computed
        // height win over the parent's height spec.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec((int)height, MeasureSpec.EXACTLY));
    }
}
