/*
 * A view that shows one picture and can be dragged by touch, snapping onto a drop target rectangle
 * or back to where it last drew. It starts with a built-in finger drawable and swaps in the answer
 * image from the disk cache or, when absent, from the network. On release it tests the centre of
 * its moved bounds against each target with a 20 px inset and reports the result through
 * SelectResultListener. The owner sets size, targets and position before the view is touched.
 */
package com.syvelio.treector.componete.game.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.base.app.game.action.model.AnswerData;
import com.base.app.game.action.model.TargetRect;
import com.base.app.util.DensityUtil;
import com.base.app.util.FileUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.image.lib.util.BitmapUtil;

import com.syvelio.treector.R;
import com.syvelio.treector.business.detail.data.PickItemListItem;
import com.syvelio.treector.business.detail.data.ShowItemListItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The view registers itself as its own touch listener, so each touch on it goes to onTouch.
 */
public class DragScaleView extends View implements View.OnTouchListener {
    /**
     * Touch point at ACTION_DOWN in the view's own coordinates; moves are measured from it.
     */
    public int downX;
    public int downY;
    public Paint paint;
    public Bitmap mBitmap;
    public String tag = DragScaleView.class.getSimpleName();
    public int screenHeight;
    public int screenWidth;
    //物体宽度
    public int itemWidth = DensityUtil.dpToPx(getContext(), 50);
    public int itemHeight = DensityUtil.dpToPx(getContext(), 50);
    public AnswerData chooseAnswerData;
    /**
     * Drop rectangles in parent coordinates; each rect's index must equal its place in the list,
     * because onTouch reads the hit rect back by that index.
     */
    public List<TargetRect> targets = new ArrayList<>();
    public SelectResultListener selectResultListener;
    /**
     * position is the value handed back on a match; answerIndex, when set to 0 or more, replaces
     * the hit index in that report.
     */
    public int position = -1;
    public int answerIndex = -1;

    public DragScaleView(Context context) {
        super(context);
        init();
    }

    public DragScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void addTarget(TargetRect target) {
        targets.add(target);
    }

    /**
     * Takes the dragged bounds as left, top, right, bottom and returns the index of the first
     * target holding the centre at least 20 px inside each edge, or -1.
     */
    public int findHitTarget(int x0, int y0, int x1, int y1) {
        int tooClose = 20;
        if (targets != null && targets.size() > 0)
            for (TargetRect rect : targets) {
                // A degenerate target ends the search with -1 at once, even if a later target
                // would match.
                if (rect.right == 0) return -1;
                if (rect.bottom == 0) return -1;
                if (rect.right <= rect.left) return -1;
                if (rect.bottom <= rect.top) return -1;
                // For bounds 100 to 200 the centre is 150; a target spanning 120 to 200 passes,
                // since 120 < 130 and 170 < 200.
                if (rect.left < (x1 - x0) / 2 + x0 - tooClose && (x1 - x0) / 2 + x0 + tooClose < rect.right) {
                    if (rect.top < (y1 - y0) / 2 + y0 - tooClose && (y1 - y0) / 2 + y0 + tooClose < rect.bottom) {
                        return rect.index;
                    }
                }
            }
        return -1;
    }

    /**
     * Called from each constructor; loads the default picture and starts listening for touches.
     */
    public final void init() {
        readScreenSize();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        //转化成Bitmap
        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.finger);
        setOnTouchListener(this);
    }

    public void readScreenSize() {
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        Log.d(tag, "screenHeight : " + screenHeight + ",screenWidth=" + screenWidth);
    }

    public AnswerData getChooseAnswerData() {
        return chooseAnswerData;
    }

    /**
     * Replaces every target with the one given.
     */
    public void setNewTargetRect(TargetRect targetRect) {
        targets.clear();
        targets.add(targetRect);
    }

    /**
     * Stores the given list itself, so later changes by the caller show up in hit tests.
     */
    public void setTargetsRect(List<TargetRect> targetRect) {
        targets = targetRect;
    }

    public List<TargetRect> getTargetList() {
        return targets;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStrokeWidth(30f);
        paint.setColor(Color.parseColor("#000000"));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        if (mBitmap != null && !mBitmap.isRecycled()) {
            // Scales to itemWidth - 10 by itemHeight and centres it; a 185 by 107 view with item
            // size 195 by 117 gets a 185 by 117 bitmap at offsets 0 and 53 - 58 = -5, so 5 px are
            // cut off top and bottom.
            mBitmap = BitmapUtil.scale(mBitmap, (int) itemWidth - 10, (int) itemHeight);
            int leftOffset = this.getWidth() / 2 - mBitmap.getWidth() / 2;
            int topOffset = this.getHeight() / 2 - mBitmap.getHeight() / 2;
            canvas.drawBitmap(mBitmap, leftOffset, topOffset, paint);
        }
        // The bounds at the latest draw become the place to return to on a miss or an off-screen
        // move.
        originLeft = getLeft();
        originRight = getRight();
        originTop = getTop();
        originBottom = getBottom();
    }

    public int originLeft;
    public int originRight;
    public int originTop;
    public int originBottom;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getX and getY are relative to this view, which itself moves, so the offset from downX is
        // the finger's travel since the last layout.
        int action = event.getAction();
        int moveX = (int) event.getX();
        int moveY = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = moveX;
                downY = moveY;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = moveX - downX;
                int dy = moveY - downY;
                // The move is applied only if the whole view stays inside the screen; otherwise it
                // jumps back to its saved bounds.
                if (getLeft() + dx > 0 && getTop() + dy > 0 && getRight() + dx < screenWidth && getBottom() + dy < screenHeight) {
                    this.layout(getLeft() + dx, getTop() + dy, getRight() + dx, getBottom() + dy);
                } else {
                    this.layout(originLeft, originTop, originRight, originBottom);
                }
                break;
            case MotionEvent.ACTION_UP:
                // With no targets every release snaps back and counts as a miss.
                if (targets == null || targets.size() <= 0) {
                    this.layout(originLeft, originTop, originRight, originBottom);
                    if (selectResultListener != null) {
                        selectResultListener.onDropMissed(moveX, moveY);
                    }
                    return true;
                }

                // Tests the bounds the view would have after the last finger offset, in the same
                // coordinates as the targets.
                int hitIndex = findHitTarget(getLeft() + moveX - downX, getTop() + moveY - downY, getRight() + moveX - downX, getBottom() + moveY - downY);
                if (hitIndex != -1) {
                    // The view takes the hit target's exact bounds, so it may change size to fit
                    // the slot.
                    this.layout(targets.get(hitIndex).left, targets.get(hitIndex).top, targets.get(hitIndex).right, targets.get(hitIndex).bottom);
                    if (selectResultListener != null) {
                        // Reports answerIndex when one was set, otherwise the hit target's index,
                        // along with this view's position and the release point in view
                        // coordinates.
                        selectResultListener.onDropMatched(this.answerIndex>=0?this.answerIndex:hitIndex,position,moveX,moveY);
                    }
                } else {
                    this.layout(originLeft, originTop, originRight, originBottom);
                    if (selectResultListener != null)
                        selectResultListener.onDropMissed(moveX, moveY);
                }
                break;
        }
        return true;
    }

    public void setAnswerIndex(int answerIndex) {
        this.answerIndex = answerIndex;
    }

    /**
     * Decodes the cached file under the cache path plus the item's file name; a missing file, or a
     * FileNotFoundException from opening it, falls back to loading the URL with Glide.
     */
    public void setChooseAnswerData(PickItemListItem answer) {
        try {
            String path = FileUtil.getCachePath(getContext()) + answer.getImgFile();
            File file = new File(path);
            // A cached file is decoded; a missing one goes to the network below.
            if (!file.exists()) {
                throw new FileNotFoundException(path);
            }
            mBitmap = BitmapFactory.decodeStream(new FileInputStream(FileUtil.getCachePath(getContext()) + answer.getImgFile()));
            invalidate();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Glide.with(getContext())
                    .load(answer.getImg())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            // only a still picture gives a bitmap
                            if (!(resource instanceof BitmapDrawable)) {
                                return;
                            }
                            BitmapDrawable d = (BitmapDrawable) resource;
                            // The downloaded bitmap replaces the current one and a redraw is
                            // requested; non-bitmap drawables leave the old picture in place.
                            mBitmap = d.getBitmap();
                            DragScaleView.this.invalidate();
                        }
                    });
        }
    }

    /**
     * Same cache-then-network loading as the pick item version, for a show item.
     */
    public void setChooseAnswerData(ShowItemListItem answer) {

        try {
            String path = FileUtil.getCachePath(getContext()) + answer.getImgFile();
            File file = new File(path);
            // A cached file is decoded; a missing one goes to the network below.
            if (!file.exists()) {
                throw new FileNotFoundException(path);
            }
            mBitmap = BitmapFactory.decodeStream(new FileInputStream(FileUtil.getCachePath(getContext()) + answer.getImgFile()));
            invalidate();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Glide.with(getContext())
                    .load(answer.getImg())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            // only a still picture gives a bitmap
                            if (!(resource instanceof BitmapDrawable)) {
                                return;
                            }
                            BitmapDrawable d = (BitmapDrawable) resource;
                            mBitmap = d.getBitmap();
                            DragScaleView.this.invalidate();
                        }
                    });
        }
    }

    /**
     * Only requests a redraw; the given context is not stored.
     */
    public void setContext(Context context) {
        invalidate();
    }

    /**
     * Changes only the drawn picture size, not the view's layout bounds.
     */
    public void setHeight(int height) {
        itemHeight = height;
        invalidate();
    }

    public void setWidth(int width) {
        itemWidth = width;
        invalidate();
    }

    public void setOnSelectResultListener(SelectResultListener listener) {
        this.selectResultListener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Exactly one of the two methods is called per release when a listener is set.
     */
    public interface SelectResultListener {
        void onDropMatched(int answerIndex, int position, int x, int y);

        void onDropMissed(int x, int y);
    }
}
