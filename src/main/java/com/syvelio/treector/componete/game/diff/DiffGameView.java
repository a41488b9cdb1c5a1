/*
 * Draws two pictures side by side, the base on the left half and the altered copy on the right,
 * and tests taps against percentage-based hot ranges. The owner loads both bitmaps from file paths
 * and sets the range list, and each of these calls invalidates so onDraw rescales and places the
 * pictures. onDraw fills baseRect and diffRect, which onTouch needs before it reacts. A lifted
 * finger inside either rectangle is checked against every range in that picture's coordinates,
 * reporting hits and, when no range matches, one miss through OnSelectResultListener.
 */
package com.syvelio.treector.componete.game.diff;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.syvelio.treector.business.lesson.data.DiffListItem;

import app.core.base.util.DensityUtils;
import app.image.base.util.BitmapUtils;

import java.util.List;

public class DiffGameView extends View implements View.OnTouchListener {


    public Paint paint;
    public Context context;

    public int scaledWidth = 0;
    public int scaledHeight = 0;

    public Bitmap baseBitmap;
    public Bitmap diffBitmap;

    public int screenHeight;
    public int screenWidth;

    public Canvas canvas;

    public Rect baseRect = null;
    public Rect diffRect = null;

    public List<DiffListItem> hotRanges;
    public OnSelectResultListener listener;

    public DiffGameView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DiffGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public final void init(){
        readScreenSize();

        // Each picture gets half the screen width after 50 px of total margin; for example, a 1080
        // px wide screen gives (1080 - 50) / 2 = 515 px.
        scaledWidth = (screenWidth - 50)/2;
        scaledHeight = screenHeight - 20;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);

        setOnTouchListener(this);
    }

    public void readScreenSize() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        paint.setStrokeWidth(30);
        paint.setColor(Color.parseColor("#000000"));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // A missing or recycled bitmap is skipped, leaving its rectangle null, and onTouch then
        // ignores taps.
        if (baseBitmap != null && !baseBitmap.isRecycled()){
            baseBitmap = BitmapUtils.scale(baseBitmap, scaledWidth,scaledHeight);
            // The left rectangle runs from 5 dp in to the horizontal middle minus 5 dp; the bitmap
            // is stretched to fill it because the source rect is null.
            baseRect = new Rect(DensityUtils.dp2px(context, 5),DensityUtils.dp2px(context, 5),screenWidth/2 - DensityUtils.dp2px(context, 5), screenHeight + DensityUtils.dp2px(context, 5));
            canvas.drawBitmap(baseBitmap, null, baseRect, paint);
        }

        if (diffBitmap != null && !diffBitmap.isRecycled()){
            diffBitmap = BitmapUtils.scale(diffBitmap,scaledWidth,scaledHeight);
            diffRect = new Rect(screenWidth/2 + DensityUtils.dp2px(context, 5),DensityUtils.dp2px(context, 5), screenWidth - DensityUtils.dp2px(context, 5), screenHeight + DensityUtils.dp2px(context, 5));
            canvas.drawBitmap(diffBitmap, null, diffRect, paint);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();

        // Only ACTION_UP is handled, so a tap counts once, when the finger lifts; every event
        // returns true so the view keeps receiving the gesture.
        if(motionEvent.getAction() == MotionEvent.ACTION_UP && baseRect != null && diffRect != null){
            // hotRanges must be set before a tap lands on drawn images. Each range is tested
            // separately: a hit calls back for its range, and a tap on a picture that hits no
            // range is one miss.
            int misses = 0;
            for (int i =0; i< hotRanges.size(); i++){
                DiffListItem item = hotRanges.get(i);
                if (baseRect.left< x && baseRect.right > x && baseRect.top < y && baseRect.bottom > y){
                    //左图
                    float originWidth = baseRect.right - baseRect.left;
                    float originHeight = Math.abs(baseRect.bottom) - Math.abs(baseRect.top);

                    // Range values are percentages of the drawn rectangle. With left 10 and right
                    // 500 the width is 490, so a getTopLeft() of "20" puts the left edge at 10 +
                    // 0.2 * 490 = 108. Integer.valueOf throws on non-numeric strings.
                    float scaledLeft = baseRect.left + (Integer.valueOf(item.getTopLeft())/100f)*originWidth;
                    float scaledRight = baseRect.left + ((Integer.valueOf(item.getTopRight())/100f)*originWidth);
                    float scaledTop = baseRect.top + (Integer.valueOf(item.getBottomLeft())/100f)*originHeight;
                    float scaledBottom = baseRect.top + ((Integer.valueOf(item.getBottomRight())/100f)*originHeight);

                    if (x > scaledLeft && x< scaledRight && y > scaledTop && y < scaledBottom){
                        if (listener != null){
                            listener.onSelect(i,x,y);
                        }
                    }else {
                        misses++;
                    }
                }else if(diffRect.left< x && diffRect.right > x && diffRect.top < y && diffRect.bottom > y){
                    //右图
                    float originWidth = diffRect.right - diffRect.left;
                    float originHeight = Math.abs(diffRect.bottom) - Math.abs(diffRect.top);

                    // Same mapping as for the left picture but offset from diffRect, so a
                    // difference can be found by tapping either copy.
                    float scaledLeft = diffRect.left + (Integer.valueOf(item.getTopLeft())/100f)*originWidth;
                    float scaledRight = diffRect.left + (Integer.valueOf(item.getTopRight())/100f)*originWidth;
                    float scaledTop = diffRect.top + (Integer.valueOf(item.getBottomLeft())/100f)*originHeight;
                    float scaledBottom = diffRect.top + (Integer.valueOf(item.getBottomRight())/100f)*originHeight;

                    if (x > scaledLeft && x< scaledRight && y > scaledTop && y < scaledBottom){
                        if (listener != null){
                            listener.onSelect(i,x,y);
                        }
                    }else {
                        misses++;
                    }

                }
            }
            // Fires only when every range was checked and missed, so one hit anywhere suppresses
            // onMiss. An empty list gives zero misses and no callback, and a tap outside both
            // pictures also counts no misses.
            if (misses > 0 && misses == hotRanges.size() && listener != null) {
                listener.onMiss(x, y);
            }
            return true;
        }

        return true;
    }

    /**
     * decodeFile returns null for a path it cannot decode, and onDraw then skips that picture.
     */
    public void loadBaseBitmap(String path){
        baseBitmap = BitmapFactory.decodeFile(path);
        invalidate();
    }

    public void loadDiffBitmap(String path){
        diffBitmap = BitmapFactory.decodeFile(path);
        invalidate();
    }

    /**
     * The list is kept by reference; onTouch indexes it directly and passes the index to onSelect.
     */
    public void setHotRange(List<DiffListItem> list){
        this.hotRanges = list;
        invalidate();
    }

    public void setOnSelectResultListener(OnSelectResultListener listener){
        this.listener = listener;
    }

    public interface OnSelectResultListener{
        void onSelect(int index, int x, int y);
        void onMiss(int x, int y);
    }
}
