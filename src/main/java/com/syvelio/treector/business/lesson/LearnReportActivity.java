/*
 * Learning report screen for one label. initView asks the view model to load the report for the
 * lesson name and to submit the label, then keeps the latest report. It builds a share image when
 * the refresh signal fires. The image comes from rendering LearnReportShareView off-screen at
 * screen size, capturing it as a bitmap and wrapping that in ShareDialog.
 */
package com.syvelio.treector.business.lesson;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.syvelio.treector.R;
import com.syvelio.treector.business.lesson.data.LearnReportBean;
import com.syvelio.treector.business.lesson.vm.LearnReportVm;
import com.syvelio.treector.views.LearnReportShareView;

import app.databinding.ActivityLearnReportBinding;
import app.util.ScreenUtils;
import app.util.ToastUtils;
import app.util2.CommonUtilsKt;
import app.view.dialog.ShareDialog;

public final class LearnReportActivity extends BaseLessonLabelActivity<ActivityLearnReportBinding, LearnReportVm> {
    public ShareDialog shareDialog;
    public LearnReportBean reportBean;
    public String lessonName;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // May be null when the extra is missing. It is used both as the load argument and as the
        // name written onto the share image.
        this.lessonName = this.getIntent().getStringExtra("lessonName");

        this.getViewModel().loadLearnReport(this.lessonName);
        this.getViewModel().submitLabel();
        this.getViewModel().getReportData().observe(this, new Observer<LearnReportBean>() {
            @Override
            public void onChanged(LearnReportBean it) {
                // The report is only stored here. A share signal that comes before the first
                // report shows a toast instead.
                reportBean = it;
            }
        });
        Observer<Object> shareObserver = new Observer<Object>() {
            @Override
            public void onChanged(Object it) {
                if (reportBean == null) {
                    ToastUtils.showShort("暂无可分享的内容");
                    return;
                }
                // The dialog is built once and reused, so report changes after the first share do
                // not update its image.
                if (shareDialog == null) {
                    if (reportBean != null) {
                        reportBean.lessonName = lessonName;//课程名称
                    }
                    // The elapsed learn time is looked up by lessonId, and an empty string is
                    // stored when none comes back.
                    String timeStr = CommonUtilsKt.getFormattedLearnTime(LearnReportActivity.this.getLessonId());//计时显示
                    if (reportBean != null) {
                        reportBean.time = timeStr == null ? "" : timeStr;
                    }
                    LearnReportShareView reportView = new LearnReportShareView(LearnReportActivity.this, reportBean);
                    int reportW = ScreenUtils.getScreenWidth(LearnReportActivity.this);
                    int reportH = ScreenUtils.getScreenHeight(LearnReportActivity.this);
                    ScreenUtils.measureView(reportView, reportH, reportW);
                    Bitmap bmp = ScreenUtils.captureScrollView(reportView);
                    shareDialog = new ShareDialog(LearnReportActivity.this, bmp);
                }
                shareDialog.show();
            }
        };
        this.getViewModel().getRefreshSignal().observe(this, shareObserver);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_learn_report;
    }

    @Override
    public int getVariableId() {
        return 7;
    }

}
