package com.syvelio.treector.business.detail.vm;

import b.k.j;
import b.k.l;
import b.o.p;

import core.ext.app.item.ScoreItem;
import core.internal.app.api.ApiService;

import com.telvavio.lib_common.http.BaseResponse;
import com.syvelio.treector.api.RxHttpObserver;
import com.syvelio.treector.business.detail.data.LearnReportBean;

/**
 * 学习报告
 */
public class LearnReportVm extends DetailVm {

    /**
     * Learning report screen. It shows the current scores, the earlier scores and the report text.
     */
    public j<ScoreItem> scoreList = new j<>();
    public j<ScoreItem> beforeScoreList = new j<>();
    public l<String> reportTitle = new l<>();
    public l<String> reportContent = new l<>();
    public p<LearnReportBean> reportLiveData = new p<>();

    /**
     * 加载学习报告
     */
    public void loadLearnReport(String lessonNum, String lessonName) {
        // The lesson name is wrapped in Chinese title marks before the request.
        reportTitle.o("《" + lessonName + "》");
        ApiService.getLearnReport(lessonNum).a(new RxHttpObserver<BaseResponse<LearnReportBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<LearnReportBean> response) {
                LearnReportBean bean = response.data;
                // Both lists are cleared before filling, so reloading replaces them rather than
                // appending.
                scoreList.clear();
                scoreList.addAll(bean.getScoreList());
                beforeScoreList.clear();
                beforeScoreList.addAll(bean.getBeforeScoreList());
                reportContent.o(bean.content);
                reportLiveData.h(bean);
            }
        });
    }

}
