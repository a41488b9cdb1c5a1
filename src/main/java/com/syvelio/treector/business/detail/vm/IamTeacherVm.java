/*
 * Adds a teacher-audio recording flow on top of DetailVm. recordStatus takes values 0 to 2: a
 * click in state 0 builds the local cache file path and emits 0 on recordStatusLiveData, a click
 * in state 1 emits 1 and moves to 2, and a click in state 2 emits 2. audioPath starts as that
 * local file and is replaced by the server URL once uploadAudioFile succeeds; uploadTeacherAudio
 * submits the action score, uploads whatever audioPath holds and marks the lesson's audio uploaded
 * locally on success.
 */
package com.syvelio.treector.business.detail.vm;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import core.internal.app.api.ApiService;
import core.internal.app.util.manager.LessonRecordManager;

import com.telvavio.lib_common.http.BaseResponse;
import com.syvelio.treector.TreectorApplication;
import com.syvelio.treector.api.RxHttpObserver;
import com.syvelio.treector.business.detail.data.HttpFileBean;

import java.io.File;

public class IamTeacherVm extends DetailVm {
    public ObservableInt recordStatus = new ObservableInt(0);
    public MutableLiveData<Integer> recordStatusLiveData = new MutableLiveData<>();
    private String audioPath;

    public void uploadTeacherAudio(String lessonId, String labelId) {
        // Goes through DetailVm's score submission, including its early return when loaded is
        // already true.
        submitActionScore(lessonId, labelId);
        ApiService.uploadTeacherAudio(audioPath, lessonId).a(new RxHttpObserver<BaseResponse<Object>>(this) {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                LessonRecordManager.getInstance().markTeacherAudioUploaded(lessonId);
            }
        }.setShowLoading(false));
    }

    public void onRecordClick() {
        switch (recordStatus.get()) {
            case 0:
                prepareAudioFile();
                break;
            case 1:
                recordStatusLiveData.setValue(1);
                recordStatus.set(2);
                break;
            case 2:
                recordStatusLiveData.setValue(2);
                break;
            default:
        }
    }

    public String getAudioPath() {
        // A null or empty path falls back to the same cache file that prepareAudioFile uses, so
        // callers always get a usable location.
        if (TextUtils.isEmpty(audioPath)) {
            return TreectorApplication.b().getExternalCacheDir().getAbsolutePath() + File.separator + "iamteacheraudiorecord1.3gp";
        }

        return audioPath;
    }

    /**
     * 上传音频文件
     */
    public void uploadAudioFile(String filePath) {
        ApiService.uploadFile(filePath).a(new RxHttpObserver<BaseResponse<HttpFileBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<HttpFileBean> response) {
                HttpFileBean bean = response.data;
                // Without data the path and status stay unchanged.
                if (bean != null) {
                    audioPath = bean.url;
                    recordStatus.set(2);
                }
            }
        });
    }

    @DrawableRes
    public int getRecordIcon(int status) {
        switch (status) {
            case 0:
                return 2131231013;
            case 1:
                return 2131231010;
            case 2:
                return 2131231016;
        }
        return 2131231013;
    }

    public void prepareAudioFile() {
        audioPath = TreectorApplication.b().getExternalCacheDir().getAbsolutePath() + File.separator + "iamteacheraudiorecord1.3gp";
        recordStatusLiveData.setValue(0);
    }
}
