/*
 * Base frame for lesson activities: code working inside it counts misses in failCount, turns them
 * into a score of 1 to 3 with getGameScore, and reports results through scoreResultListener. A
 * listener set through setOnScoreResultListener is wrapped so that every report also sets
 * intercepting. After a non-zero score the layout takes touches away from its children. dimenUnit
 * is the size unit that subclasses scale their layout from.
 */
package com.syvelio.treector.views.action;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.syvelio.treector.R;
import com.syvelio.treector.business.lesson.data.BaseActionItemBean;

import app.util.Logger;
import app.util2.CommonUtilsKt;
import app.view.callback.ItemSelectListener;
import app.view.callback.LessonActionListener;
import app.view.callback.SimpleCallback;

public class BaseActionLayout extends FrameLayout {

    public float dimenUnit;

    public SimpleCallback chooseOtherListener;

    public int failCount;

    public ItemSelectListener scoreResultListener;

    // 上报非零得分后拦截子控件的触摸事件
    public boolean intercepting = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While intercepting is true, every touch goes to this layout's own handling, so child
        // drag views and lists stop responding.
        return intercepting || super.onInterceptTouchEvent(ev);
    }

    /**
     * A ready-made listener that can be handed to a DragView. A miss counts a failure and reports
     * 0, and a success reports the current score. It does not track how many pieces are done.
     */
    public LessonActionListener actionCallback = new LessonActionListener() {
        @Override
        public void onActionMiss(BaseActionItemBean bean) {
            Logger.log("=dragView=onActionFail==");
            failCount++;
            if (scoreResultListener != null) {
                scoreResultListener.onItemSelected(0, bean);
            }
        }

        @Override
        public void onActionSuccess(BaseActionItemBean bean) {
            Logger.log("=dragView=onActionSuccess==");
            if (scoreResultListener != null) {
                scoreResultListener.onItemSelected(getGameScore(), bean);
            }
        }
    };


    public BaseActionLayout(Context context) {
        super(context);
        // The unit is the zm20 dimension, scaled by 1.5 on large screens. For example, if zm20
        // resolves to 20px, dimenUnit is 30px there.
        this.dimenUnit = CommonUtilsKt.isLargeScreen() ? getResources().getDimension(R.dimen.zm20) * 1.5f : getResources().getDimension(R.dimen.zm20);
    }

    public BaseActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.dimenUnit = CommonUtilsKt.isLargeScreen() ? getResources().getDimension(R.dimen.zm20) * 1.5f : getResources().getDimension(R.dimen.zm20);
    }

    public BaseActionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.dimenUnit = CommonUtilsKt.isLargeScreen() ? getResources().getDimension(R.dimen.zm20) * 1.5f : getResources().getDimension(R.dimen.zm20);
    }

    /**
     * Maps failCount to a score: no failures give 3, one gives 2, and two or more give 1, so a
     * report from here is never below 1.
     */
    public int getGameScore() {
        int score = 3;
        if (failCount == 0) {
            score = 3;
        } else if (failCount == 1) {
            score = 2;
        } else {
            score = 1;
        }
        return score;
    }

    public void setOnChooseOtherSuccessListener(SimpleCallback chooseOtherSuccessListener) {
        this.chooseOtherListener = chooseOtherSuccessListener;
    }

    private void dispatchScore(ItemSelectListener listener, int score, BaseActionItemBean itemBean) {
        // A score of 0, which a miss reports, clears the flag again, so only the latest report
        // decides whether children get touches.
        intercepting = score != 0;
        if (listener != null) {
            listener.onItemSelected(score, itemBean);
        }
    }

    public void setOnScoreResultListener(ItemSelectListener listener) {
        // Assigning scoreResultListener directly bypasses this wrapper and leaves intercepting
        // unchanged.
        this.scoreResultListener = (score, itemBean) -> dispatchScore(listener, score, itemBean);
    }
}
