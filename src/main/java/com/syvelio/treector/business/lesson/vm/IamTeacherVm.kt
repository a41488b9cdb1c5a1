/*
 * Backs a lesson's recording screen. onCreate shows the label's text and fetches an existing
 * recording, whose url goes into recordFilePath while audioState moves from its starting -1 to 0
 * and then 2. initAudioPath points recordFilePath at a local cache file for a new recording.
 * uploadAudio sends whatever recordFilePath holds at that moment, so the order of these calls
 * decides whether the fetched url or the local file is uploaded.
 */
package com.syvelio.treector.business.lesson.vm

import android.view.Gravity
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.buildMultipartBody
import app.api.runRequest
import com.syvelio.treector.TreectorApplication
import kotlinx.coroutines.launch
import java.io.File

/**
 * 我是小老师录音
 */
class IamTeacherVm : BaseLessonVm() {

    //声音文本
    val teacherText = ObservableField<String?>()
    //录音状态
    val audioState = MutableLiveData(-1)
    //录音音频地址
    var recordFilePath: String? = null
    //录音时长(秒)
    var recordDuration = 0L

    override fun onCreate() {
        super.onCreate()
        teacherText.set(labelItem?.actionInfoBean?.text)
        loadTeacherAudio()
    }
    /**
     * 获取小老师录音
     */
    fun loadTeacherAudio() {
        viewModelScope.launch {
            val hr = runRequest(this@IamTeacherVm) {
                getLittleTeacher(lessonId)
            }
            // A failed request leaves audioState at -1. Success without data leaves it at 0.
            // Success with data posts 0 and then 2, and observers may see only the 2.
            if (hr.exception != null) return@launch
            audioState.postValue(0)
            hr.data?.apply {
                recordFilePath = url
                audioState.postValue(2)
            }
        }
    }

    /**
     * 录音文本显示
     */
    fun textGravity(text: String?): Int {
        // Null, empty or single-line text is centred vertically; any newline centres it both ways.
        return (if (text?.isNotEmpty() == true) {
            text.contains("\n")
        } else {
            false
        }).let {
            if (it) {
                Gravity.CENTER
            } else {
                Gravity.CENTER_VERTICAL
            }
        }
    }

    //初始化录音文件名称
    fun initAudioPath() {
        // The file name is fixed, so each new recording overwrites the last one in the external
        // cache directory.
        recordFilePath = TreectorApplication.instance.externalCacheDir!!.absolutePath + File.separator + "iamteacheraudiorecord1.3gp"
    }
    /**
     * 上传录音
     */
    fun uploadAudio() {
        resetState()
        viewModelScope.launch {
            // The upload runs in a coroutine, so submitLabel below is called right away without
            // waiting for it to finish.
            runRequest(this@IamTeacherVm, showState = false) {
                submitLittleTeacher(buildMultipartBody(path = recordFilePath, lessonId))
            }
        }
        submitLabel()
    }

    /**
     * 上报录音时长(501事件)
     */
    fun uploadRecordDuration(seconds: Long) {
        // The duration is sent in milliseconds; for example, 12 seconds is reported as 12000.
        uploadLessonEvents(seconds * 1000)
    }
}
