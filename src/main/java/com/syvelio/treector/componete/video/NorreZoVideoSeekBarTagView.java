/*
 * Draws a semi-transparent red dot over a seek bar for each key frame. Each dot sits at that key
 * frame's share of maxValue along the view width, with a correction for the thumb size. Callers
 * set maxValue and the key frame list; setKeyFrames redraws at once, while setMaxValue takes
 * effect on the next draw.
 */
package com.syvelio.treector.componete.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import app.core.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class NorreZoVideoSeekBarTagView extends View {

    public final String TAG = NorreZoVideoSeekBarTagView.class.getSimpleName();

    public Paint paint;
    public Rect textBounds = new Rect();
    public List<Integer> keyFrames;
    public long maxValue;

    /**
     * Thumb size is fixed at 50 dp and feeds the centering and offset math in onDraw.
     */
    public int thumbWidth = DensityUtils.dp2px(getContext(), 50);
    public int thumbHeight = DensityUtils.dp2px(getContext(), 50);

    public int segmentWidth = getMeasuredWidth() / 5;//每段的宽度

    public int totalWidth = getMeasuredWidth();//View的总宽度

    public OnSeekBarChangeListener seekBarListener;

    public NorreZoVideoSeekBarTagView(Context context) {
        super(context);
        initPaint();
    }

    public NorreZoVideoSeekBarTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public final void initPaint(){
        paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        paint.setAlpha(100);
        paint.setAntiAlias(true);
        float textSize = DensityUtils.sp2px(getContext(),50);
        paint.setTextSize(textSize);
        setPadding(DensityUtils.dp2px(getContext(), 20),DensityUtils.dp2px(getContext(), 10),DensityUtils.dp2px(getContext(), 20),DensityUtils.dp2px(getContext(), 10));

        keyFrames = new ArrayList<>();
    }

    public List<Integer> getKeyFrames() {
        return keyFrames;
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until maxValue is positive and frames exist; null, zero or negative
        // frames are skipped. Frames and maxValue must use the same units.
        if (maxValue > 0 && keyFrames != null && keyFrames.size()> 0){
            for (Integer keyFrame : keyFrames){
                if (keyFrame != null && keyFrame >0){
                    paint.getTextBounds(".", 0, 1, textBounds);
                    float progressRatio = (float) keyFrame/maxValue;
                    float textBoundWidth = textBounds.width();
                    //原有居中偏移
                    float centerOffset = (thumbWidth - (int)textBoundWidth)/2;

                    //按照滑动比例的偏移
                    float progressRatioOffset = progressRatio*thumbWidth;

                    float percentX = (getWidth()*progressRatio);
                    // Example with thumbWidth 150, dot width 10, frame 30 of 120 and view width
                    // 1000: integer centerOffset is (150 - 10) / 2 = 70, the ratio 0.25 gives a
                    // thumb offset of 37.5 and percentX 250, so the dot lands at x = 70 - 37.5 +
                    // 250 = 282.5.
                    float thumbX = centerOffset - progressRatioOffset + percentX;

                    // The text baseline sits 3 sp below the vertical center, which places the dot
                    // just below mid-height.
                    float thumbY = (getHeight() / 2.0f) + DensityUtils.sp2px(getContext(),3);

                    Log.d(TAG, "thumbX = "+thumbX +",thumbY = "+thumbY);
                    canvas.drawText(".", thumbX, thumbY, paint);
                }
            }
        }
    }

    public void setKeyFrames(List<Integer> value){
        keyFrames = value;
        invalidate();
    }

    public void setMaxValue(long max){
        maxValue = max;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener){
        this.seekBarListener = listener;
    }

    public interface OnSeekBarChangeListener{

    }
}
