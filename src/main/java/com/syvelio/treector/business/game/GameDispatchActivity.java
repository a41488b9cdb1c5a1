/*
 * Runs a single lesson action as a game screen. initView reads the ActionBean and ActionInfoBean
 * extras that Companion.start writes and passes them to the view model. showActionLayout then
 * picks a view by action type and adds it to the root frame, with score results sent to the view
 * model's playActionFeedback. Time between onResume and onPause is measured and saved as seconds
 * through the view model. A message reaching onMessage is returned to the caller under
 * "actionEventBean" with RESULT_OK before the activity finishes, and back presses do nothing.
 */
package com.syvelio.treector.business.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syvelio.treector.R;
import com.syvelio.treector.business.game.vm.GameDispatchVm;
import com.syvelio.treector.business.lesson.BaseLessonLabelActivity;
import com.syvelio.treector.business.lesson.data.ActionBean;
import com.syvelio.treector.business.lesson.data.ActionEventBean;
import com.syvelio.treector.business.lesson.data.ActionInfoBean;
import com.syvelio.treector.business.lesson.data.LabelItemBean;
import com.syvelio.treector.componete.game.diff.DiffGameComponent;
import com.syvelio.treector.views.action.choose.ChooseActionLayout;
import com.syvelio.treector.views.action.jigsaw.JigsawActionLayout;
import com.syvelio.treector.views.action.line.ConnectionLineLayout;
import com.syvelio.treector.views.action.match.MatchActionLayout;
import com.syvelio.treector.views.action.sort.SortActionLayout;
import com.syvelio.treector.views.action.touchlight.TouchLightActionLayout;

import app.util.ImageLoader;
import app.lesson.nav.LessonIntentFactory;
import app.databinding.ActivityGameDispatchBinding;
import app.view.callback.ItemSelectListener;

/**
 * 游戏分发页面 用于分发动作内容到具体的实现类里面
 */
public final class GameDispatchActivity extends BaseLessonLabelActivity<ActivityGameDispatchBinding, GameDispatchVm> {
    public static final Companion Companion = new Companion();
    /**
     * Holds a wall-clock start in milliseconds after markStartTime, but saveElapsedTime overwrites
     * it with the elapsed seconds it saved. The next onResume resets it to a timestamp.
     */
    public long startTimeMillis;
    public ImageView bgImage;
    public FrameLayout contentFrame;
    /**
     * Set in initView before showActionLayout runs, because each action layout receives this
     * instance when it is created.
     */
    public ItemSelectListener scoreResultListener;

    /**
     * Loads the background image first, then adds one view into contentFrame for action types 1 to
     * 7; any other type leaves only the background. Each branch skips the view while contentFrame
     * is null, so a call before initView assigns the fields adds no action view.
     */
    public final void showActionLayout(ActionBean action) {
        ImageLoader.getInstance().loadImage(this, action.getBgImg(), bgImage);
        switch (action.getActionType()) {
            case 1:
                if (contentFrame != null) {
                    JigsawActionLayout layout = new JigsawActionLayout(this);
                    layout.setDataList(action.getShowItemList());
                    layout.setOnScoreResultListener(scoreResultListener);
                    contentFrame.addView(layout);
                }
                break;
            case 4:
                if (contentFrame != null) {
                    SortActionLayout layout = new SortActionLayout(this);
                    // Sort and match take the show list and then the pick list; the
                    // connection-line layout below takes them in the opposite order.
                    layout.setItems(action.getShowItemList(), action.getPickItemList());
                    layout.setOnScoreResultListener(scoreResultListener);
                    contentFrame.addView(layout);
                }
                break;
            case 2:
                if (contentFrame != null) {
                    MatchActionLayout layout = new MatchActionLayout(this);
                    layout.setItems(action.getShowItemList(), action.getPickItemList());
                    layout.setOnScoreResultListener(scoreResultListener);
                    contentFrame.addView(layout);
                }
                break;
            case 3: {
                if (contentFrame != null) {
                    // The difference game takes the whole ActionBean rather than item lists.
                    DiffGameComponent component = new DiffGameComponent(this, null);
                    component.setActionData(action);
                    component.setOnScoreResultListener(scoreResultListener);
                    contentFrame.addView(component);
                }
            }
            break;
            case 5:
                if (contentFrame != null) {
                    ChooseActionLayout layout = new ChooseActionLayout(this);
                    layout.showChoices(action.getShowItemList(), action.getAnswerItemList());
                    layout.setOnScoreResultListener(scoreResultListener);
                    // For choose and connection-line actions, a success on another choice also
                    // plays the correct sound through the view model, in addition to the score
                    // listener.
                    layout.setOnChooseOtherSuccessListener(() -> getViewModel().playCorrectSound());
                    contentFrame.addView(layout);
                }
                break;
            case 6:
                if (contentFrame != null) {
                    TouchLightActionLayout layout = new TouchLightActionLayout(this);
                    layout.setDataList(action.getAreaList());
                    layout.setOnScoreResultListener(scoreResultListener);
                    contentFrame.addView(layout);
                }
                break;
            case 7:
                if (contentFrame != null) {
                    ConnectionLineLayout layout = new ConnectionLineLayout(this);
                    layout.setItems(action.getPickItemList(), action.getShowItemList());
                    layout.setOnScoreResultListener(scoreResultListener);
                    layout.setOnChooseOtherSuccessListener(() -> getViewModel().playCorrectSound());
                    contentFrame.addView(layout);
                }
                break;
        }
    }

    public final void saveElapsedTime() {
        // Skipped while the start is 0, as before the first onResume. For example, resuming at
        // 1,000,000 ms and pausing at 1,065,800 ms gives 65,800 / 1000 = 65 seconds, since integer
        // division drops the fraction.
        if (startTimeMillis > 0) {
            long elapsedTime = (System.currentTimeMillis() - startTimeMillis) / 1000;
            startTimeMillis = elapsedTime;
            getViewModel().saveLearnTime(startTimeMillis);
        }
    }

    public final void markStartTime() {
        startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_dispatch;
    }

    @Override
    public int getVariableId() {
        // Variable id 4, which DataBinderMapperImpl's variable table names "vm".
        return 4;
    }

    /**
     * Every touch reaching the activity re-arms the view model's touch timeout before normal
     * dispatch, even a touch that a child view later consumes.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getViewModel().startTouchTimeout();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Both views come from the binding and must be assigned before showActionLayout uses them
        // below.
        contentFrame = getBinding().rootLayout;
        bgImage = getBinding().centerIcon;
        // The keys "action" and "actionInfo" match the ones Companion.start writes; a missing
        // extra passes null to the view model.
        getViewModel().setAction((ActionBean) getIntent().getSerializableExtra("action"));
        getViewModel().setActionInfo((ActionInfoBean) getIntent().getSerializableExtra("actionInfo"));

        scoreResultListener = (index, actionItemBean) -> getViewModel().playActionFeedback(index, actionItemBean);
        showActionLayout(getViewModel().getAction());
    }

    @Override
    public void onMessage(Object msg) {
        super.onMessage(msg);
        // Every message is cast to ActionEventBean, so any other message type throws
        // ClassCastException here, after the base class has handled it.
        ActionEventBean eventBean = (ActionEventBean) msg;
        Intent intent = new Intent();
        intent.putExtra("actionEventBean", eventBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Empty and without a call to super, so the back key neither finishes the activity nor returns
     * a result.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so each visible stretch is timed separately and saved when the
        // activity pauses.
        markStartTime();
    }

    @Override
    public void onPause() {
        super.onPause();
        saveElapsedTime();
    }

    public static final class Companion {
        public Companion() {
        }

        public final void start(Activity context, String courseId, LabelItemBean labelItemBean, ActionInfoBean actionInfo,
                                ActionBean action) {
            // The caller's onActivityResult receives request code 150, together with the
            // "actionEventBean" extra set in onMessage.
            Intent intent = LessonIntentFactory.createIntent(context, "", courseId, labelItemBean,
                    GameDispatchActivity.class);
            intent.putExtra("action", action);
            intent.putExtra("actionInfo", actionInfo);
            context.startActivityForResult(intent, 150);
        }
    }
}
