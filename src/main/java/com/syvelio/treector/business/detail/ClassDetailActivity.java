/*
 * Lesson detail page: reads the lesson id and title from its intent and has the view model load
 * the lesson. It hands the resulting label list to DownloadResourceService for prefetch, triggers
 * an event upload on each resume, and routes label clicks to other pages with a per-visit session
 * id.
 */
package com.syvelio.treector.business.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.syvelio.treector.R;
import com.syvelio.treector.business.detail.data.LabelItemBean;
import com.syvelio.treector.business.detail.vm.DetailVm;
import com.syvelio.treector.business.video.TreectorGSYVideoActivity;
import com.syvelio.treector.views.KMRDBaseActivity;

import java.util.ArrayList;

import shared.app.core.databinding.ActivityDetailBinding;

public class ClassDetailActivity extends KMRDBaseActivity<ActivityDetailBinding, DetailVm> {
    public String lessonId;
    public String lessonTitle;
    public String sessionId;

    public static void start(Activity mActivity, String lessonId, String lessonTitle) {
        Intent intent = new Intent(mActivity, ClassDetailActivity.class);
        intent.putExtra("lesson_id", lessonId);
        intent.putExtra("lesson_title", lessonTitle);
        mActivity.startActivity(intent);
        // Applied right after startActivity so the fade animations affect this transition.
        mActivity.overridePendingTransition(R.anim.alpha_out, R.anim.alpha_in);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        lessonId = getIntent().getStringExtra("lesson_id");
        lessonTitle = getIntent().getStringExtra("lesson_title");
        // The current time in milliseconds followed by the lesson id; for example 12345 and "42"
        // give "1234542". It is created once per initData call.
        sessionId = "" + System.currentTimeMillis() + lessonId;
        getViewModel().loadClassDetail(lessonId, lessonTitle);
        getViewModel().labelListLiveData.observe(this, this::startDownload);
    }


    @Override
    public void onResume() {
        super.onResume();
        // UploadLessonEventService falls back to every stored lesson id when this id is null or
        // empty.
        UploadLessonEventService.startUpload(this, lessonId);
    }

    private void startDownload(ArrayList data) {
        DownloadResourceService.start(this, data);
    }

    @Override
    public void onDataChanged(Object data) {
        super.onDataChanged(data);
        if (data instanceof LabelItemBean) {
            onLabelClick((LabelItemBean) data);
        }
    }

    public void onLabelClick(LabelItemBean data) {
        int type = data.getLableType();
        // Video-enabled labels open the player whatever their type; otherwise type 2 opens the
        // recording page, type 3 the report page, and other types do nothing.
        if (data.isVideoEnable()) {
            TreectorGSYVideoActivity.launchWithLabel(this, data, lessonId, sessionId);
            return;
        }
        if (type == 2) {
            IAmTeacherActivity.start(this, data, lessonId, sessionId);
        } else if (type == 3){
            LearnReportActivity.start(this, data , lessonId, lessonTitle);
        }
    }
}
