/*
 * Recording page for one label. On open it plays the label's media, reports an entry event and
 * starts an audio-file upload. It then reacts to the view model's record status: 0 records from
 * the microphone, 1 stops and uploads the take, and 2 plays the take back. startTime holds the
 * recording's start in milliseconds and, after stopRecording, its length in seconds, which
 * onDestroy passes to saveLabelScore.
 */
package com.syvelio.treector.business.detail;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.syvelio.treector.R;
import com.syvelio.treector.business.detail.data.ContentEventBean;
import com.syvelio.treector.business.detail.data.LabelItemBean;
import com.syvelio.treector.business.detail.vm.IamTeacherVm;
import com.syvelio.treector.views.KMRDBaseActivity;

import java.io.IOException;
import java.util.List;

import shared.app.core.databinding.ActivityIamteacherBinding;
import shared.common.core.util.LogUtils;
import shared.permission.core.PermissionCallback;
import shared.permission.core.PermissionRequester;

public class IAmTeacherActivity extends KMRDBaseActivity<ActivityIamteacherBinding, IamTeacherVm> {
    public LabelItemBean labelItem;
    public MediaRecorder recorder = null;
    public MediaPlayer player = null;
    public String lessonId;
    public String sessionId;
    public long startTime;

    public static void start(Context mContext, LabelItemBean labelItem, String lessonId, String sessionId) {
        Intent intent = new Intent(mContext, IAmTeacherActivity.class);
        intent.putExtra("labelItem", labelItem);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("sessionId", sessionId);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_iamteacher;
    }

    @Override
    public int getViewType() {
        return 5;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        lessonId = getIntent().getStringExtra("lessonId");
        sessionId = getIntent().getStringExtra("sessionId");
        labelItem = (LabelItemBean) getIntent().getSerializableExtra("labelItem");
        // labelItem must be in the intent; it is dereferenced here without a null check.
        playAudio(labelItem.getMediaUrl());
        getViewModel().reportEventWithFlag(lessonId, sessionId, labelItem, false);
        getViewModel().uploadAudioFile(lessonId);
        getViewModel().recordStatusLiveData.observe(this, this::onStateChanged);
    }

    private void onStateChanged(Integer status) {
        // A null status would throw on unboxing; values other than 0, 1 and 2 are ignored.
        switch (status) {
            case 0:
                //开始录制
                checkPermissionAndRecord();
                break;
            case 1:
                //录制结束
                stopRecording();
                break;
            case 2:
                // 2 播放录制的文件
                playAudio("");
                break;
        }
    }

    /**
     * Does nothing while the current player is still playing; a finished or preparing one is
     * released first. An empty url plays the view model's recording path instead of a remote
     * source. Playback begins only after asynchronous preparation finishes.
     */
    public final void playAudio(String url) {
        if (player != null && player.isPlaying()) {
            return;
        }
        releasePlayer();
        player = new MediaPlayer();
        try {
            if (!TextUtils.isEmpty(url)) {
                player.setDataSource(url);
            } else {
                player.setDataSource(getViewModel().getAudioPath());
            }
            // Returning false reports the error to MediaPlayer as unhandled; the listener only
            // logs the two codes.
            player.setOnErrorListener((mp, what, extra) ->{
                LogUtils.log("===MediaPlayer==error=what=>" + what);
                LogUtils.log("===MediaPlayer==error=extra=>" + extra);
                return false;
            });
            // Starting in the prepared callback keeps prepareAsync off the blocking path; calling
            // start before preparation finishes is not allowed by MediaPlayer.
            player.setOnPreparedListener(mp -> startPlayback(mp));
            player.prepareAsync();
        } catch (IOException e) {
            // A failed setDataSource leaves the unprepared player in the field; the next playAudio
            // or onStop releases it.
            Log.e("AudioRecordTest", "prepare() failed");
        }
    }

    private void startPlayback(MediaPlayer mp) {
        mp.start();
    }

    public final void checkPermissionAndRecord() {
        requestRecordPermission(this::startRecording);
    }

    private void startRecording() {
        // Any player is released before the microphone is opened, so nothing is playing when
        // recording starts.
        releasePlayer();
        recorder = new MediaRecorder();
        // MediaRecorder needs this order: audio source, then output format, then output file and
        // encoder, then prepare.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setOutputFile(getViewModel().getAudioPath());
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        try {
            recorder.prepare();
        } catch (IOException e) {
            Log.e("AudioRecordTest", "prepare() failed");
            initComponents();
            // The recorder is released and nulled so that stopRecording and onStop skip it, and
            // the status stays unchanged.
            recorder.release();
            recorder = null;
            return;
        }
        recorder.start();
        // The status moves to 1 only after recording has actually started.
        getViewModel().recordStatus.setValue(1);
        startTime = System.currentTimeMillis();
    }


    public final void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public final void stopRecording() {
        if (recorder == null) {
            return;
        }
        // The recorder is released before the upload is requested, so the file at getAudioPath is
        // closed by then.
        recorder.stop();
        recorder.release();
        recorder = null;
        getViewModel().uploadTeacherAudio(lessonId, labelItem.getLabelId());
        // Integer division truncates: a start at 10000 ms and a stop at 25900 ms give 15 seconds,
        // which replaces the start time and is sent as the event's time.
        startTime = (System.currentTimeMillis() - startTime) / 1000;
        ContentEventBean contentEvent = new ContentEventBean();
        contentEvent.time = (int) startTime;
        getViewModel().reportEventWithContent(lessonId, sessionId, labelItem, contentEvent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The exit event uses flag true, and the entry event in initData used false. onStop ends
        // any running recording first, so startTime here is the last take's length in seconds, or
        // 0 if nothing was recorded.
        getViewModel().reportEventWithFlag(lessonId, sessionId, labelItem, true);
        getViewModel().saveLabelScore(lessonId, (int) startTime);
    }

    /**
     * Recorder and player are released whenever the page leaves view. A recording cut off here is
     * finished through stopRecording, so it is uploaded and startTime holds its length.
     */
    @Override
    public void onStop() {
        super.onStop();
        // release the recorder object
        if (recorder != null) {
            stopRecording();
        }
        releasePlayer();
    }

    /**
     * Requests only RECORD_AUDIO and runs action only when every requested permission is granted.
     * A permanent denial shows a toast and opens the permission settings; any other denial shows
     * only a toast.
     */
    public final void requestRecordPermission(Runnable action) {
        PermissionRequester requestPermission  = PermissionRequester.with(this);
        requestPermission.permission(Manifest.permission.RECORD_AUDIO);
        requestPermission.request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    Toast.makeText(IAmTeacherActivity.this, "被永久拒绝授权，请手动授予麦克风权限", Toast.LENGTH_LONG).show();
                    PermissionRequester.openSettings(IAmTeacherActivity.this, permissions);
                } else {
                    Toast.makeText(IAmTeacherActivity.this, "获取麦克风权限失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    if (action != null) {
                        action.run();
                    }
                } else {
                    Toast.makeText(IAmTeacherActivity.this, "获取权限成功，部分权限未正常授予", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
