/*
 * Image view whose height follows its measured width at a fixed ratio of 0.341, whatever height
 * the layout asks for.
 */
package com.syvelio.treector.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * description ：按固定长宽比设置高度
 */
public class RatioImageView extends androidx.appcompat.widget.AppCompatImageView {
    public RatioImageView(Context context) {
        super(context);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        //下面的具体值就是之前设置的图片比率
        final int height = (int) (width * 0.341f);
        // EXACTLY makes the base measurement use this height rather than the parent's height spec.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public RatioImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RatioImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

    }

}
