/*
 * Lists a course's labels and decides which ones are locked. loadLabels fetches the course detail
 * for classId, keeps its label list and calls refreshLabels. refreshLabels runs again on every
 * onResume, so lock states follow the progress cached in LessonCache. The same ArrayList fills
 * labelItems and is posted through labelListData. onLabelClick rejects locked labels with a toast,
 * drops clicks that come too soon after the last accepted one, and records the rest in eventState.
 */
package com.syvelio.treector.business.lesson.vm

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.Logger
import app.util.ToastUtils
import app.api.collectFlow
import app.api.flowRequest
import app.lesson.nav.list.LabelItemAdapter
import app.util.cache.LessonCache
import app.util.cache.UserCache
import com.telvavio.lib_common.base.BaseViewModel
import com.syvelio.treector.business.lesson.data.ClassDetailBean
import com.syvelio.treector.business.lesson.data.LabelItemBean
import com.syvelio.treector.business.lesson.data.LessonListRequest
import kotlinx.coroutines.launch

class LessonListVm : BaseViewModel() {

    //标签列表
    private var labelList = ArrayList<LabelItemBean>()
    //标签数据
    val labelListData = MutableLiveData<ArrayList<LabelItemBean>?>()
    //标签实体列表
    val labelItems = ObservableArrayList<LabelItemBean>()
    //消息文本
    val messageText = ObservableField<String?>()
    //标签列表适配
    val listAdapter = LabelItemAdapter(this)
    //上次点击标签时间
    private var lastClickTime = 0L
    //课程id
    private var classId: String = ""
    //标签是否已加载
    private var labelsLoaded = false

    /**
     * 点击标签事件
     */
    fun onLabelClick(item: LabelItemBean) {
        Logger.log("clickLabelItem=========111=====================>$item")
        if (item.isLock) {
            ToastUtils.showShort("请学完前面一小节的课")
            return
        }
        val now = System.currentTimeMillis()
        // Only accepted clicks update lastClickTime. For example, with the last accepted click at
        // 5000 ms, a click at 5600 ms is ignored and the stored time stays 5000.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return
        }
        lastClickTime = now
        eventState.record(item)
    }

    /**
     * 页面重进时刷新
     */
    override fun onResume() {
        super.onResume()
        refreshLabels()
    }
    /**
     * 刷新标签
     */
    private fun refreshLabels() {
        // labelItems is cleared and refilled with the same label objects, after their lock flags
        // are updated in place.
        labelItems.clear()
        with(labelList) {
            // The first label is always unlocked. Each later label is unlocked only when
            // LessonCache holds "1" for classId and the previous label's id. For A, B, C with only
            // A cached as "1", B is unlocked and C is locked. With one label the loop does not
            // run, so that label keeps the isLock value it came with; an empty list also skips the
            // loop.
            for (i in 0 until size - 1) {
                val cur = get(i)
                val next = get(i + 1)
                if (i == 0) {
                    cur.isLock = false
                }
                next.isLock = LessonCache.instance.getCachedString(classId, cur.labelId).let {
                    "1" != it
                }
            }
        }
        labelItems.addAll(labelList)
        labelListData.value = labelList
    }

    /**
     * 加载对应课程的标签列表
     */
    fun loadLabels(classId: String?, messageText: String?) {
        this.messageText.set(messageText)
        // A null classId is stored as "" for the cache lookups in refreshLabels.
        this.classId = classId ?: ""
        viewModelScope.launch {
            val hr = flowRequest(this@LessonListVm) {
                getLessonDetail(
                    LessonListRequest().apply {
                        this.lessonId = classId
                        this.token = UserCache.instance.loginInfo.userToken
                        this.userid = UserCache.instance.loginInfo.userId
                    }.requestBody
                )
            }
            collectFlow(hr) {
                (it.content as ClassDetailBean?)?.apply {
                    // If the response has no labelList, the previous list and its lock states stay
                    // as they were.
                    labelList?.apply {
                        labelsLoaded = true
                        this@LessonListVm.labelList = this
                        refreshLabels()
                    }
                }
            }
        }
    }
}
