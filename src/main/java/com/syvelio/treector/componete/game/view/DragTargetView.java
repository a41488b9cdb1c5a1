/*
 * Draws an outlined drop slot, a brown 5 px stroke rectangle sized from targetWidth and
 * targetHeight, inset by a margin at the sides and by an offset at top and bottom. The view
 * handles no touches; the drag views read its bounds from the parent to use as targets.
 */
package com.syvelio.treector.componete.game.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.base.app.util.DensityUtil;

public class DragTargetView extends View {
    public Paint paint;
    public String tag = DragTargetView.class.getSimpleName();
    public int screenHeight;
    public int screenWidth;
    //物体宽度
    public int targetWidth = DensityUtil.dpToPx(getContext(), 50);
    public int targetHeight = DensityUtil.dpToPx(getContext(), 50);
    /**
     * Pixels left empty on each side of the frame; changing it takes effect on the next redraw.
     */
    public int margin = 5;
    public Rect rect = new Rect();
    public int offsetY;

    public DragTargetView(Context context) {
        super(context);
        initPaint();
    }

    public DragTargetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public DragTargetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        readScreenSize();
        paint = new Paint();
        paint.setColor(Color.parseColor("#76430E"));
        paint.setStrokeWidth(5f);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void readScreenSize() {
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        Log.d(tag, "screenHeight : " + screenHeight + ",screenWidth=" + screenWidth);
    }

    /**
     * For width 195, height 117 set through setHeight, the frame spans 5 to 190 across and 5 to
     * 112 down.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.left = margin;
        rect.top = offsetY ;
        rect.right = targetWidth - margin;
        rect.bottom = targetHeight + offsetY;
        canvas.drawRect(rect, paint);
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    /**
     * Passes a flag other than 1, so the frame is 10 px shorter than the given height and shifted
     * down 5 px.
     */
    public void setHeight(int height) {
        applySize(height, -1);
    }

    /**
     * A flag of 1 uses the full height with no offset; any other flag takes 10 px off the height
     * and starts 5 px down, centring the frame vertically.
     */
    public void applySize(int value, int flag) {
        if (flag==1){
            targetHeight = value;
            offsetY = 0;
        }else{
            targetHeight = value - 10;
            offsetY = 5;
        }
        invalidate();
    }

    public void setWidth(int width) {
        targetWidth = width;
        invalidate();
    }


}
