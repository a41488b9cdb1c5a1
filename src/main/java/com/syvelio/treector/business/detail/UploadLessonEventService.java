/*
 * Uploads the stored event records of lessons that are finished but not yet uploaded.
 * onStartCommand takes a comma-separated id list from the intent, or every id kept by
 * LessonRecordStore when that list is null or empty. It sends each qualifying lesson's saved JSON
 * through ApiService. A successful response marks the lesson uploaded, and pending subscriptions
 * are collected in a DisposableBag that is disposed when the service is destroyed.
 */
package com.syvelio.treector.business.detail;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.telvavio.lib_common.http.BaseResponse;

import java.util.Arrays;

import reactive.core.RxObserver;
import reactive.core.disposables.DisposableBag;
import reactive.core.disposables.DisposableHandle;
import shared.app.core.api.ApiService;
import shared.app.core.file.store.LessonRecordStore;
import shared.common.core.util.LogUtils;

public class UploadLessonEventService extends Service {
    public DisposableBag disposable;

    public static void startUploadAll(Context mContext) {
        // An empty string makes onStartCommand fall back to all ids in LessonRecordStore.
        startUpload(mContext, "");
    }

    public static void startUpload(Context mContext, String lessonIds) {
        Intent intent = new Intent(mContext, UploadLessonEventService.class);
        intent.putExtra("lessonIds", lessonIds);
        mContext.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String lessonIds = null;
        if (intent != null) {
            lessonIds = intent.getStringExtra("lessonIds");
        }
        LogUtils.log("==UploadLessonEventService=onStartCommand=>" + lessonIds);
        if (TextUtils.isEmpty(lessonIds)) {
            lessonIds = LessonRecordStore.getInstance().getLessonIds();
        }
        boolean empty = TextUtils.isEmpty(lessonIds);
        boolean noUpload = true;
        if (!empty) {
            // For example "12,34" gives ["12", "34"], and a single id gives a one-element array;
            // each id is checked on its own.
            String[] idArray = lessonIds.split(",");
            LogUtils.log("==UploadLessonEventService===lessonIdArray==>" + Arrays.toString(idArray));
            for (String lessonId: idArray) {
                String isFinish = LessonRecordStore.getInstance().getFinishFlag(lessonId);
                String isUpload = LessonRecordStore.getInstance().getUploadFlag(lessonId);
                // Only the string "1" counts as set: a lesson qualifies when its finish flag is
                // "1" and its upload flag is anything else, including null.
                if ("1".equals(isFinish) && !"1".equals(isUpload)) {
                    LogUtils.log("==UploadLessonEventService=lesson完成 但没有上传，开始上传。。。。=>" + lessonId);
                    String jsonParams = LessonRecordStore.getInstance().getEventParams(lessonId);
                    LogUtils.log("==UploadLessonEventService==开始上传===jsonParams==>" + jsonParams);
                    uploadLessonEvent(lessonId, jsonParams);
                    noUpload = false;
                }
            }
        }
        // The service stops itself only when no upload was started; otherwise it is not stopped
        // here and stays running while requests are in flight.
        if (noUpload) {
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public final void uploadLessonEvent(String lessonId, String jsonParams) {
        ApiService.uploadLessonEvents(jsonParams).subscribe(new RxObserver<BaseResponse<Object>>() {
            @Override
            public void onSubscribe(DisposableHandle d) {
                // The bag is created on the first subscription and shared by every upload of this
                // service instance.
                if (disposable == null) {
                    disposable = new DisposableBag();
                }
                disposable.add(d);
            }

            @Override
            public void onNext(BaseResponse<Object> response) {
                // The uploaded flag is set only on success, so a failed or cancelled lesson still
                // qualifies on the next start.
                LessonRecordStore.getInstance().setUploaded(lessonId, true);
                LogUtils.log("==UploadLessonEventService=上传成功==>" + lessonId);
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtils.log("==UploadLessonEventService=error=>" + lessonId);
                LogUtils.log("==UploadLessonEventService=errorMessage==>" + throwable.getLocalizedMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.log("==UploadLessonEventService=onDestroy=>");
        if (disposable != null) {
            // Disposing cancels uploads still in flight; those lessons keep their not-uploaded
            // flag.
            disposable.dispose();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
