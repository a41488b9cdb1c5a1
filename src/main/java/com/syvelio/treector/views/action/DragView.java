/*
 * Image piece that the user drags with a finger and drops onto a target slot. On each touch,
 * initPositions records the home position and, if anchors were given, the target. Moves shift the
 * view by the finger delta. On release, isInTarget decides between two outcomes: the piece snaps
 * onto the target, is pinned there through its layout params and locked, or it snaps back home.
 * The outcome goes to resultListener as onActionSuccess or onActionMiss, together with the
 * itemBean given to setTarget or setAnchors.
 */
package com.syvelio.treector.views.action;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.syvelio.treector.business.lesson.data.BaseActionItemBean;

import app.util.Logger;
import app.view.callback.LessonActionListener;

public class DragView extends AppCompatImageView {

    /**
     * All four positions are in the parent's coordinates. A value of -1 means not yet known, and
     * initPositions only fills values that are still negative.
     */
    public int targetTop = -1;
    public int targetLeft = -1;
    public int originTop = -1;
    public int originLeft = -1;

    /**
     * Finger position inside this view at ACTION_DOWN.
     */
    public int touchStartX;
    public int touchStartY;

    public LessonActionListener resultListener;

    public View anchorParent;
    public View anchorChild;
    public BaseActionItemBean itemBean;

    public DragView(Context context) {
        super(context);
        setEnabled(true);
        // Being clickable makes super.onTouchEvent claim ACTION_DOWN, which keeps the MOVE and UP
        // events of the gesture coming to this view.
        setClickable(true);

        setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Rect childViewRect = new Rect();
                v.getGlobalVisibleRect(childViewRect);
                Logger.log("=====childView=rect===>" + childViewRect);
            }
        });
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnabled(true);
        setClickable(true);

        setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Rect childViewRect = new Rect();
                v.getGlobalVisibleRect(childViewRect);
                Logger.log("=====childView=rect===>" + childViewRect);
            }
        });
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEnabled(true);
        setClickable(true);

        setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Rect childViewRect = new Rect();
                v.getGlobalVisibleRect(childViewRect);
                Logger.log("=====childView=rect===>" + childViewRect);
            }
        });
    }

    /**
     * This runs on every ACTION_DOWN but captures each value once. The home position is therefore
     * the layout position at the first touch, not wherever a later drag left the view. A target
     * built from anchors is the parent's offset plus the child's offset, so anchorChild must be
     * non-null whenever anchorParent is.
     */
    public final void initPositions() {

        if (originTop < 0) {
            originTop = getTop();
        } if (originLeft < 0){
            originLeft = getLeft();
        }
        if (anchorParent != null) {
            if (targetTop < 0) {
                targetTop = anchorParent.getTop() + anchorChild.getTop();
            }
            if (targetLeft < 0) {
                targetLeft = anchorParent.getLeft() + anchorChild.getLeft();
            }
        }
    }

    public final boolean isInTarget() {
        // The window runs from half the width before the target to 80% of the size after it. With
        // a target at left 100, top 200 and an 80x80 view, top must lie in 160..264 and left in
        // 60..164. The vertical check uses the width for its lower bound.
        boolean isInHeight = this.getTop() >= targetTop - this.getWidth() * 0.5 && this.getTop() <= targetTop + this.getHeight() * 0.8;
        boolean isInWidth = this.getLeft() >= targetLeft -  this.getWidth() * 0.5 && this.getLeft() <= targetLeft + this.getWidth() * 0.8;
        // An unset target of -1 never matches, so a piece without one always goes back home.
        return isInWidth && isInHeight && targetTop >= 0 && targetLeft >= 0;
    }


    /**
     * x is the target left and y the target top. Setting them here makes them non-negative, so
     * initPositions will not overwrite them from anchors.
     */
    public void setTarget(int x, int y, BaseActionItemBean itemBean) {
        targetTop = y;
        targetLeft = x;
        this.itemBean = itemBean;
    }

    public void setAnchors(View parent, View child, BaseActionItemBean itemBean) {
        this.anchorParent = parent;
        this.anchorChild = child;
        this.itemBean = itemBean;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventX = (int) event.getX();
        int eventY = (int) event.getY();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                initPositions();

                Logger.log("=drag=oriTop=" + originTop);
                Logger.log("=drag=oriLeft=" + originLeft);
                Logger.log("=drag=targetLeft=" + targetLeft);
                Logger.log("=drag=targetTop=" + targetTop);
                touchStartX = eventX;
                touchStartY = eventY;
                break;
            case MotionEvent.ACTION_MOVE:
                // getX and getY are relative to this view, which moves with each offset. The delta
                // from the down point is therefore the movement since the last event, and
                // touchStart never needs updating.
                int moveX = eventX - touchStartX;
                int moveY = eventY - touchStartY;
                this.offsetTopAndBottom(moveY);
                this.offsetLeftAndRight(moveX);
                break;
            case MotionEvent.ACTION_UP:
                if (isInTarget()) {
                    // 对齐目标位置
                    this.offsetTopAndBottom(targetTop - this.getTop());
                    this.offsetLeftAndRight(targetLeft - this.getLeft());
                    // 置于父布局的顶层，设置gravity + margin
                    if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
                        // Offsets are lost on the parent's next layout pass, so the snapped
                        // position is written into the margins with TOP gravity to keep the piece
                        // there. setMargins also zeroes the right margin, replacing any end-based
                        // placement.
                        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) getLayoutParams();
                        param.gravity = Gravity.TOP;
                        param.setMargins(this.getLeft(), this.getTop(), 0, 0);
                        setLayoutParams(param);
                    }
                    // 不可以再拖动
                    setEnabled(false);
                    // Once disabled and not clickable, super.onTouchEvent returns false for later
                    // ACTION_DOWN events. The view then gets no MOVE or UP events and cannot be
                    // dragged again.
                    setClickable(false);

                    if (resultListener != null) {
                        resultListener.onActionSuccess(itemBean);
                    }

                } else {
                    // 原位对齐
                    this.offsetTopAndBottom(originTop - this.getTop());
                    this.offsetLeftAndRight(originLeft - this.getLeft());

                    // A miss is reported on every release outside the target, including a tap that
                    // never moved.
                    if (resultListener != null) {
                        resultListener.onActionMiss(itemBean);
                    }
                }

                break;
            default:
                break;
        }

        // The value returned by super decides whether this view keeps receiving the rest of the
        // gesture.
        return super.onTouchEvent(event);
    }

    public void setOnActionResultListener(LessonActionListener listener) {
        this.resultListener = listener;
    }
}
