/*
 * Loads one lesson's learning report into bindable fields. The title is set before the request; on
 * success both score lists are replaced, the content text is set, and the whole report is posted
 * to reportLiveData for observers needing more than the bound fields.
 */
package com.syvelio.treector.business.detail.vm;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import core.ext.app.item.ScoreItem;
import core.internal.app.api.ApiService;

import com.telvavio.lib_common.http.BaseResponse;
import com.syvelio.treector.api.RxHttpObserver;
import com.syvelio.treector.business.detail.data.LearnReportBean;

/**
 * 学习报告
 */
public class LearnReportVm extends DetailVm {

    public ObservableArrayList<ScoreItem> scoreList = new ObservableArrayList<>();
    public ObservableArrayList<ScoreItem> beforeScoreList = new ObservableArrayList<>();
    public ObservableField<String> reportTitle = new ObservableField<>();
    public ObservableField<String> reportContent = new ObservableField<>();
    public MutableLiveData<LearnReportBean> reportLiveData = new MutableLiveData<>();

    /**
     * 加载学习报告
     */
    public void loadLearnReport(String lessonNum, String lessonName) {
        // The lesson name is wrapped in book-title brackets, e.g. "Lesson A" becomes 《Lesson A》.
        reportTitle.set("《" + lessonName + "》");
        ApiService.getLearnReport(lessonNum).a(new RxHttpObserver<BaseResponse<LearnReportBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<LearnReportBean> response) {
                LearnReportBean bean = response.data;
                // Clearing before adding makes a repeated load replace the lists rather than
                // append to them.
                scoreList.clear();
                scoreList.addAll(bean.getScoreList());
                beforeScoreList.clear();
                beforeScoreList.addAll(bean.getBeforeScoreList());
                reportContent.set(bean.content);
                reportLiveData.setValue(bean);
            }
        });
    }

}
