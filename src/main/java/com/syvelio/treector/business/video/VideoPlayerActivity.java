/*
 * Screen that plays a lesson label's video and hands its interactive actions off to a game screen.
 * A caller starts it through Companion.start, which packs the label list into the intent, and
 * initView copies that list into the view model, which uses it to find the next label. Action
 * messages open the game screen. The game's result comes back through onActivityResult, and the
 * view model collects it as an action event.
 */
package com.syvelio.treector.business.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syvelio.treector.R;
import com.syvelio.treector.business.game.GameDispatchActivity;
import com.syvelio.treector.business.lesson.BaseLessonLabelActivity;
import com.syvelio.treector.business.lesson.data.ActionBean;
import com.syvelio.treector.business.lesson.data.ActionInfoBean;
import com.syvelio.treector.business.lesson.data.LabelItemBean;
import com.syvelio.treector.business.video.vm.VideoPlayerVm;

import app.databinding.ActivityVideoPlayerBinding;
import app.lesson.nav.LessonIntentFactory;

import java.util.ArrayList;

public final class VideoPlayerActivity extends BaseLessonLabelActivity<ActivityVideoPlayerBinding, VideoPlayerVm> {
    public static final Companion Companion = new Companion();

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    public int getVariableId() {
        return 20;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        Intent intent = getIntent();
        if (intent != null) {
            // The extra is read under the same "labelList" key that Companion.start writes. The
            // cast is unchecked, so the stored value must be a list of LabelItemBean.
            getViewModel().updateLabelList((ArrayList) intent.getSerializableExtra("labelList"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Runs after the base handling, so the view model sees every result, but it only acts on
        // request code 150 with RESULT_OK.
        getViewModel().handleActionEventResult(requestCode, resultCode, intent);
    }

    /**
     * Only ActionBean messages start a game. That game carries the current lesson, label and
     * action info, and its result comes back through onActivityResult.
     */
    @Override
    public void onMessage(Object params) {
        super.onMessage(params);
        if (params instanceof ActionBean) {
            String lessonId = getViewModel().getLessonId();
            LabelItemBean labelItem = getViewModel().getLabelItem();
            ActionInfoBean actionInfo = getViewModel().getActionInfo();
            GameDispatchActivity.Companion.start(this, lessonId, labelItem, actionInfo, (ActionBean) params);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final void start(Context context, String sessionId, String courseId, LabelItemBean labelItemBean, ArrayList<LabelItemBean> labelList) {
            Intent intent = LessonIntentFactory.createIntent(context, sessionId, courseId, labelItemBean, VideoPlayerActivity.class);
            // The list travels as a Serializable extra, and initView restores it under this key.
            intent.putExtra("labelList", labelList);
            context.startActivity(intent);
        }
    }
}
