/*
 * Learning-report page: from its intent it reads the lesson id, name and label, triggers an event
 * upload for the lesson, loads the report and submits the label's action score. The latest report
 * from reportLiveData is kept in a field, and each shareEvent turns it into a share image shown in
 * a ShareDialog.
 */
package com.syvelio.treector.business.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.syvelio.treector.R;
import com.syvelio.treector.business.detail.data.LabelItemBean;
import com.syvelio.treector.business.detail.data.LearnReportBean;
import com.syvelio.treector.business.detail.vm.LearnReportVm;
import com.syvelio.treector.views.KMRDBaseActivity;
import com.syvelio.treector.views.LearnReportShareView;

import shared.app.core.databinding.ActivityLearnReportBinding;
import shared.app.core.ui.dialog.ShareDialog;
import shared.common.core.util.ToastUtils;
import shared.common.core.util.ViewCaptureUtils;

public class LearnReportActivity extends KMRDBaseActivity<ActivityLearnReportBinding, LearnReportVm> {
    public String lessonName;

    public static void start(Context mContext, LabelItemBean labelItem, String lessonId, String lessonName) {
        Intent intent = new Intent(mContext, LearnReportActivity.class);
        intent.putExtra("labelItem", labelItem);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("lessonName", lessonName);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learn_report;
    }

    @Override
    public int getViewType() {
        return 7;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String lessonId = getIntent().getStringExtra("lessonId");
        lessonName = getIntent().getStringExtra("lessonName");
        UploadLessonEventService.startUpload(this, lessonId);
        // labelItem is dereferenced below without a null check, so start must always supply it.
        LabelItemBean labelItem = (LabelItemBean) getIntent().getSerializableExtra("labelItem");

        getViewModel().loadLearnReport(lessonId, lessonName);
        getViewModel().submitActionScore(lessonId, labelItem.getLabelId());
        getViewModel().reportLiveData.observe(this, this::setReport);
        getViewModel().shareEvent.observe(this, data -> {
            showShareDialog(lessonId, data);
        });
    }

    public LearnReportBean report;

    private void setReport(LearnReportBean localReportModel) {
        this.report = localReportModel;
    }

    public ShareDialog shareDialog;
    /**
     * The dialog and its bitmap are built once. The report gets the lesson name and its learning
     * time, LearnReportShareView renders it off screen at the full screen width and height, and
     * the view is captured to a bitmap. Later calls reuse that dialog even if a newer report has
     * arrived.
     */
    private void showShareDialog(String lessonId, Object data) {
        // Sharing before the report has loaded only shows a toast.
        if (report == null) {
            ToastUtils.show("暂无可分享的内容");
            return;
        }
        if (shareDialog == null) {
            report.lessonName = lessonName;
            report.time = report.getLearnTime(lessonId);
            LearnReportShareView reportShareLayout = new LearnReportShareView(this, report);
            int height = ViewCaptureUtils.getScreenHeight(this);
            ViewCaptureUtils.layoutView(reportShareLayout, ViewCaptureUtils.getScreenWidth(this), height);
            Bitmap bmp = ViewCaptureUtils.toBitmap(reportShareLayout);

            shareDialog = new ShareDialog(this, bmp);
        }
        shareDialog.show();
    }

}
