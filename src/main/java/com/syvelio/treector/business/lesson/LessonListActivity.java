/*
 * Lists the labels of one lesson and routes a chosen label to its screen. initView reads lessonId
 * and title, builds a sessionId and asks the view model to load the labels. It also preloads
 * resources for each non-null label list that is delivered. LabelItemBean messages go to
 * openLesson. That method sends video-enabled labels to VideoPlayerActivity, otherwise type 2 to
 * the teacher screen and type 3 to the learn report.
 */
package com.syvelio.treector.business.lesson;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.syvelio.treector.R;
import com.syvelio.treector.business.lesson.data.LabelItemBean;
import com.syvelio.treector.business.lesson.vm.LessonListVm;
import com.syvelio.treector.business.video.VideoPlayerActivity;
import com.syvelio.treector.views.KMRDFullScreenActivity;

import app.databinding.ActivityClassdetailBinding;
import app.lesson.nav.LearnReportNavigator;
import app.lesson.nav.ResourcePreloader;
import app.lesson.nav.TeacherNavigator;

import java.util.ArrayList;

public final class LessonListActivity extends KMRDFullScreenActivity<ActivityClassdetailBinding, LessonListVm> {
    public String lessonId;
    public String title;
    public String sessionId;

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = this.getIntent();
        if (intent != null) {
            this.lessonId = intent.getStringExtra("lessonId");
            this.title = intent.getStringExtra("title");
            // The current millis followed by lessonId, e.g. 123 and "L1" give "123L1". The same
            // sessionId is passed to each screen opened from here.
            this.sessionId = System.currentTimeMillis() + this.lessonId;
            this.getViewModel().loadLabels(this.lessonId, this.title);
        }

        this.getViewModel().getLabelListData().observe(this, new Observer<ArrayList>() {
            @Override
            public void onChanged(ArrayList list) {
                if (list != null) {
                    ResourcePreloader.preloadLabelResources(LessonListActivity.this, list);
                }

            }
        });
    }

    @Override
    public void onMessage(Object msg) {
        super.onMessage(msg);
        if (msg instanceof LabelItemBean) {
            this.openLesson((LabelItemBean) msg);
        }

    }

    public final void openLesson(LabelItemBean item) {
        // Video takes priority over the label type, and labels of any other type open nothing.
        if (item.isVideoEnable()) {
            VideoPlayerActivity.Companion.start(this, this.sessionId, this.lessonId, item, this.getViewModel().getLabelItems());
        } else if (item.getLableType() == 2) {
            TeacherNavigator.startTeacher(this, this.sessionId, this.lessonId, item);
        } else if (item.getLableType() == 3) {
            LearnReportNavigator.startReport(this, this.lessonId, this.title, item);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classdetail;
    }

    @Override
    public int getVariableId() {
        return 8;
    }
}
