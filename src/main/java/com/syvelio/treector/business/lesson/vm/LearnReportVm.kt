/*
 * Loads a lesson's learning report and exposes it to the view. loadLearnReport fetches the report
 * for lessonId and copies the current and previous score entries into the two observable lists. It
 * then sets the content text and reportData. triggerRefresh only notifies observers and changes no
 * data.
 */
package com.syvelio.treector.business.lesson.vm

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.lib.bean.RadarEntry
import app.api.runRequest
import com.syvelio.treector.business.lesson.data.LearnReportBean
import kotlinx.coroutines.launch

/**
 * 学习报告
 */
class LearnReportVm : BaseLessonVm() {

    //标题
    val titleText = ObservableField<String?>()
    //内容文本
    val contentText = ObservableField<String?>()
    //之前分数列表
    val beforeScoreList = ObservableArrayList<RadarEntry>()
    //当前分数列表
    val scoreList = ObservableArrayList<RadarEntry>()
    //报告数据
    val reportData = MutableLiveData<LearnReportBean?>()
    //刷新信号
    val refreshSignal = MutableLiveData<Any>()

    override fun onCreate() {
        super.onCreate()
        resetState()
    }

    /**
     * 初始化设置数据
     */
    fun loadLearnReport(title: String?) {
        // A title "Spring" becomes "《Spring》"; a null title becomes "《null》".
        titleText.set("《${title}》")
        viewModelScope.launch {
            val hr = runRequest(this@LearnReportVm) {
                getLearnReport(lessonId)
            }
            if (hr.exception != null) return@launch
            hr.data?.apply {
                // The qualified receivers are needed because the report bean has its own scoreList
                // and beforeScoreList, which would otherwise shadow these lists.
                with(this@LearnReportVm.scoreList) {
                    clear()
                    addAll(this@apply.scoreList)
                }
                with(this@LearnReportVm.beforeScoreList) {
                    clear()
                    addAll(this@apply.beforeScoreList)
                }
                contentText.set(content)
                // reportData is set last, so its observers find the lists and text already filled.
                // Direct assignment works because viewModelScope runs on the main thread.
                reportData.value = this
            }
        }
    }
    fun triggerRefresh() {
        // LiveData notifies active observers on every assignment, so the same empty string can be
        // set again to signal again.
        refreshSignal.value = ""
    }
}
