/*
 * Base view model for a lesson screen that holds the current session, lesson and label, marks
 * labels as learned, and builds coded lesson events for upload. Events collect in
 * lessonEventBeanList: recordLessonStart adds a start event, and each upload method appends its
 * own event plus an end event, sends the list as one string, then clears it. setLessonInfo should
 * run first; before it, events carry empty ids and event code -1.
 */
package com.syvelio.treector.business.lesson.vm

import androidx.lifecycle.viewModelScope
import app.api.runRequest
import app.lesson.nav.uploadLessonEvent
import app.util.Logger
import app.util.cache.LessonCache
import app.util.cache.UserCache
import com.telvavio.lib_common.base.BaseViewModel
import com.syvelio.treector.business.game.data.SubmitActionScoreRequest
import com.syvelio.treector.business.lesson.data.ActionEventBean
import com.syvelio.treector.business.lesson.data.ContentEventBean
import com.syvelio.treector.business.lesson.data.LabelItemBean
import com.syvelio.treector.business.lesson.data.LessonEventBean
import kotlinx.coroutines.launch

/**
 * 课时基类VM，封装学习时长记录和标签提交等通用逻辑
 */
open class BaseLessonVm : BaseViewModel() {
    var sessionId = ""
    var lessonId = ""

    // 当前正在学习的标签信息
    var labelItem : LabelItemBean?= null

    // 上一次已提交的标签Id，避免同一标签重复提交
    private var lastLabelId : String ?= null

    /**
     * 事件集合
     */
    val lessonEventBeanList = ArrayList<LessonEventBean>()

    /**
     * 设置基础信息
     */
    fun setLessonInfo(sessionId:String, lessonId:String, labelItem:LabelItemBean) {
        this.sessionId = sessionId
        this.lessonId = lessonId
        this.labelItem = labelItem
    }

    /**
     * 记录已学习标签学习
     */
    fun submitLabel() {
        // If labelId is null while lastLabelId is still null, the check returns early and nothing
        // is marked or sent.
        val labelId = labelItem?.labelId
        if (labelId == lastLabelId) return
        // The label is recorded before the request runs, so a failed request is not retried for
        // the same label; alternating labels such as a, b, a submit all three.
        lastLabelId = labelId
        LessonCache.getInstance().markLearned(lessonId, labelId)
        viewModelScope.launch {
            runRequest(this@BaseLessonVm, false) {
                val request = SubmitActionScoreRequest()
                request.lessonId = lessonId
                request.labelId = labelId
                request.token = UserCache.getInstance().loginInfo.userToken
                request.userid = UserCache.getInstance().loginInfo.userId
                val requestBody = request.getRequestBody()
                submitLabel(requestBody)
            }
        }
    }

    /**
     * 记录学习时长
     */
    open fun saveLearnTime(time:Long) {
        LessonCache.getInstance().putLearnTime(lessonId, time)
    }

    open fun uploadLessonEvents(learnTimeLongOnce: Long) {
        // A duration of zero or less yields null, so only the end event is appended.
        val durationEvent = getLessonEventBean(durationMs = learnTimeLongOnce)
        durationEvent?.let { lessonEventBeanList.add(it)}
        val endEvent = getLessonEventBean(isEnd = true)
        endEvent?.let { lessonEventBeanList.add(it)}

        Logger.log("===uploadEvent=lessonEventBean==>$lessonEventBeanList")
        // The list is sent in its toString form, bracketed and comma-separated, with each item
        // formatted by LessonEventBean.toString.
        uploadLessonEvent(lessonId, lessonEventBeanList.toString())
        lessonEventBeanList.clear()
    }

    open fun uploadActionEvents(actionEventList: ArrayList<ActionEventBean>?) {
        // A null or empty action list yields no action event; the end event is still added and
        // sent.
        val actionsEvent = getLessonEventBean(actionEventSet = actionEventList)
        actionsEvent?.let { lessonEventBeanList.add(it)}
        val endEvent = getLessonEventBean(isEnd = true)
        endEvent?.let { lessonEventBeanList.add(it)}

        Logger.log("===uploadEvent=lessonEventBean==>$lessonEventBeanList")
        uploadLessonEvent(lessonId, lessonEventBeanList.toString())
        lessonEventBeanList.clear()
    }


    open fun recordLessonStart() {
        // Not sent here; it goes out with the next uploadLessonEvents or uploadActionEvents call.
        val startEvent = getLessonEventBean(isStart = true)
        startEvent?.let { lessonEventBeanList.add(it)}
    }

    /**
     * 根据当前标签类型和事件内容计算上报的事件码，未知类型返回 -1
     */
    fun getEventCode(isStart:Boolean, bean: ContentEventBean?):Int {
        val actionEventSet = bean?.actionEventSet
        val contentEventTime = bean?.time?:0
        val contentTypeCode = labelItem?.lableType
        val hasActions = !actionEventSet.isNullOrEmpty()
        // Only lableType 0, 1, 2, 4 and 5 have codes: type 0 with any actions gives 401, type 2
        // with time 30 gives 501, and type 3 or a null labelItem gives -1.
        return when (contentTypeCode) {
            0 -> {
                if (hasActions) {
                    401
                } else {
                    if (isStart) 301 else 201
                }
            }
            1 -> {
                if (isStart) 302 else 202
            }

            2 -> {
                if (contentEventTime > 0) {
                    501
                } else {
                    if (isStart) 304 else 204
                }
            }

            4 -> {
                if (hasActions) {
                    402
                } else {
                    if (isStart) 303 else 203
                }
            }

            5 -> {
                if (hasActions) {
                    403
                } else {
                    if (isStart) 305 else 205
                }
            }
            else -> -1
        }
    }

    /**
     * 生成一条课时事件，没有可上报的内容时返回 null
     */
    fun getLessonEventBean(
        isStart:Boolean = false,
        isEnd:Boolean = false,
        actionEventSet: ArrayList<ActionEventBean>? = null,
        durationMs:Long = 0
    ) : LessonEventBean? {
        val event = LessonEventBean()
        event.sessionId = sessionId
        event.lessonId = lessonId
        // Branches are tried in order, so isStart wins over isEnd and an action list wins over
        // durationMs; with all defaults the method returns null.
        if (isStart) {
            event.occurrenceTime = System.currentTimeMillis().toString()
            event.event = getEventCode(false, null)
        } else if (isEnd) {
            event.occurrenceTime = System.currentTimeMillis().toString()
            event.event = getEventCode(true, null)
        } else if (!actionEventSet.isNullOrEmpty()) {
            event.occurrenceTime = System.currentTimeMillis().toString()
            val contentEventBean = ContentEventBean()
            contentEventBean.actionEventSet = actionEventSet
            event.content = contentEventBean
            event.event = getEventCode(true, contentEventBean)
        } else if (durationMs > 0) {
            event.occurrenceTime = System.currentTimeMillis().toString()
            val contentEventBean = ContentEventBean()
            // toInt keeps only the low 32 bits, so durations above Int.MAX_VALUE milliseconds
            // wrap.
            contentEventBean.time = durationMs.toInt()
            event.content = contentEventBean
            event.event = getEventCode(true, contentEventBean)
        } else {
            return null
        }
        return event
    }
}
