package com.syvelio.treector.business.lesson;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.syvelio.treector.R;
import com.syvelio.treector.business.lesson.data.LabelItemBean;
import com.syvelio.treector.business.lesson.vm.IamTeacherVm;

import app.databinding.ActivityIamTeacherBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.io.IOException;

/**
 * Plays the label's media, records the child's voice to the view model's audio path, uploads it,
 * and reports how long the recording lasted.
 */
public final class IAmTeacherActivity extends BaseLessonLabelActivity<ActivityIamTeacherBinding, IamTeacherVm> {
    public MediaPlayer player;
    public MediaRecorder recorder;
    // 录音开始时间，录音结束后存放录音时长(秒)
    public long recordStartMillis;

    /**
     * An empty audioPath means replaying the recorded file from recordFilePath; a non-empty one
     * plays that source without the play animation.
     */
    public final void playAudio(final String audioPath) {
        String path = audioPath;
        if (TextUtils.isEmpty(path)) {
            path = this.getViewModel().getRecordFilePath();
        }

        if (TextUtils.isEmpty(path)) {
            return;
        }

        // A tap while the current player is still playing is ignored instead of restarting
        // playback; a finished or still preparing player is released before it is replaced.
        if (this.player != null) {
            if (this.player.isPlaying()) {
                return;
            }
        }
        this.releasePlayer();

        final MediaPlayer mediaPlayer = new MediaPlayer();

        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    IAmTeacherActivity.this.getBinding().playStatusView.pausePlayAudio();
                    return false;
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    IAmTeacherActivity.this.getBinding().playStatusView.pausePlayAudio();
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Playback starts only once prepareAsync finishes, so a source that fails to
                    // load never starts.
                    mediaPlayer.start();
                    if (TextUtils.isEmpty(audioPath)) {
                        IAmTeacherActivity.this.getBinding().playStatusView.resumePlayAudio();
                    }

                }
            });
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e("LOG_TAG", "prepare() failed");
        }

        this.player = mediaPlayer;
    }

    /**
     * The recording steps run only after microphone permission is fully granted.
     */
    public final void requestPermissionAndRecord() {
        this.requestRecordPermission(new Runnable() {
            @Override
            public void run() {
                // initAudioPath runs before recordFilePath is read as the output file, and any
                // playback is released first.
                IAmTeacherActivity.this.getViewModel().initAudioPath();
                IAmTeacherActivity.this.releasePlayer();
                MediaRecorder mediaRecorder = new MediaRecorder();

                try {
                    mediaRecorder.setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION);
                    mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                    mediaRecorder.setOutputFile(IAmTeacherActivity.this.getViewModel().getRecordFilePath());
                    mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                    mediaRecorder.prepare();
                } catch (IOException e) {
                    Log.e("LOG_TAG", "prepare() failed");
                    IAmTeacherActivity.this.dismissLoading();
                    // an unprepared recorder can't start: nothing is recorded and the view stays
                    mediaRecorder.release();
                    return;
                }

                mediaRecorder.start();
                // The start time is taken right after recording begins; stopRecording turns it
                // into seconds.
                IAmTeacherActivity.this.recordStartMillis = System.currentTimeMillis();
                IAmTeacherActivity.this.getBinding().playStatusView.showState(1);
                IAmTeacherActivity.this.recorder = mediaRecorder;
            }
        });
    }

    public final void releasePlayer() {
        if (this.player != null) {
            this.player.release();
        }

        this.player = null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The view model fetches the stored recording in its own onCreate; a second fetch here
        // could answer late and put the view back to state 0 while the child records.
        LabelItemBean labelItem = this.getLabelItem();
        this.playAudio(labelItem != null ? labelItem.getMediaUrl() : null);
        this.getBinding().playStatusView.setOnRecordAudioListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                IAmTeacherActivity.this.requestPermissionAndRecord();
                return Unit.INSTANCE;
            }
        });
        this.getBinding().playStatusView.setOnCompleteAudioListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                IAmTeacherActivity.this.stopRecording();
                return Unit.INSTANCE;
            }
        });
        this.getBinding().playStatusView.setOnPlayAudioListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                IAmTeacherActivity.this.playAudio("");
                return Unit.INSTANCE;
            }
        });
    }

    public final void stopRecording() {
        if (this.recorder != null) {
            // Stopping first finishes the recording before uploadAudio sends it.
            this.recorder.stop();
            this.recorder.release();
            this.getViewModel().uploadAudio();
            // Converts to whole seconds, e.g. 12500 ms becomes 12.
            this.recordStartMillis = (System.currentTimeMillis() - this.recordStartMillis) / 1000;
        }

        this.recorder = null;
    }

    @Override
    public void onDestroy() {
        // Hands the value in recordStartMillis to the view model as the recording duration and
        // uploads it.
        super.onDestroy();
        this.getViewModel().setRecordDuration(this.recordStartMillis);
        this.getViewModel().uploadRecordDuration(this.recordStartMillis);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen finishes a recording in progress (stopped, uploaded, its length in
        // seconds) and releases the player; with recorder null, a later stopRecording neither
        // uploads nor changes the duration.
        if (this.recorder != null) {
            this.stopRecording();
        }

        this.recorder = null;
        this.releasePlayer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_iam_teacher;
    }

    @Override
    public int getVariableId() {
        return 6;
    }
}
