/*
 * Drives one lesson video screen up to the hand-off to the next label. Player callbacks rebuild
 * key frames when a video is prepared, and on completion they either load the queued next label or
 * go back. Near the end of a video, onProgress checks that every action has a result, then submits
 * the label, uploads the collected events once and queues the next label with an animated tip.
 * Game results arrive through handleActionEventResult, and resume and pause time the viewing in
 * whole seconds.
 */
package com.syvelio.treector.business.video.vm;

import android.app.Activity;
import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.databinding.ObservableField;

import com.syvelio.treector.TreectorApplication;
import com.syvelio.treector.business.lesson.data.ActionBean;
import com.syvelio.treector.business.lesson.data.ActionEventBean;
import com.syvelio.treector.business.lesson.data.LabelItemBean;
import com.syvelio.treector.componete.video.TreectorCoverVideo;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import app.util.cache.LessonCache;
import app.util.Logger;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public final class VideoPlayerVm extends VideoActionFrameVm {
    public ArrayList<ActionEventBean> actionEventList;
    public GSYSampleCallBack callback = new GSYSampleCallBack() {

        @Override
        public void onAutoComplete(String url, Object... objects) {
            super.onAutoComplete(url, objects);
            Logger.log("==onProgress==onAutoComplete=labelIndex==>");
            VideoPlayerVm.this.clearTip();
            // With no queued label (the last label finished, or no hand-off was set up) the screen
            // goes back. A queued label without a video also goes back instead of playing.
            if (VideoPlayerVm.this.nextLabel == null) {
                VideoPlayerVm.this.triggerBack();
                return;
            }
            if (!VideoPlayerVm.this.nextLabel.isVideoEnable()) {
                VideoPlayerVm.this.triggerBack();
                return;
            }
            if (VideoPlayerVm.this.nextLabel != null) {
                VideoPlayerVm.this.loadLabel(VideoPlayerVm.this.nextLabel);
            }
            // Clearing after the load makes the next video start with no queued label and no
            // collected events, so its completion check counts afresh.
            VideoPlayerVm.this.nextLabel = null;
            VideoPlayerVm.this.actionEventList = null;
        }

        @Override
        public void onPrepared(String url, Object... objects) {
            super.onPrepared(url, objects);
            // objects[1] is expected to be the player view, and its duration sizes the seek bar.
            TreectorCoverVideo treectorCoverVideo = (TreectorCoverVideo) objects[1];
            VideoPlayerVm.this.getSeekBarMax().set(treectorCoverVideo.getDuration());
            VideoPlayerVm.this.getKeyFrames().clear();
            // Key frames are rebuilt from the newly loaded action list, so the indexes used by
            // findActionAt match it.
            VideoPlayerVm.this.getKeyFrames().addAll(VideoPlayerVm.this.getKeyFrameTimes());
            Logger.log("==video==url==>" + url);
            // Reopens the one-time upload in scheduleNext for this video.
            VideoPlayerVm.this.setJumpScheduled(false);
        }

        @Override
        public void onStartPrepared(String url, Object... objects) {
            super.onStartPrepared(url, objects);
            Logger.log("==onProgress==onStartPrepared===>");
            TreectorCoverVideo treectorCoverVideo = (TreectorCoverVideo) objects[1];
            boolean isCacheFile = treectorCoverVideo.getGSYVideoManager().isCacheFile();
            // Warns about mobile data only when a network is up, the video is streamed rather than
            // cached, and the connection is not Wi-Fi.
            if (NetworkUtils.isAvailable(treectorCoverVideo.getContext()) && !isCacheFile && !NetworkUtils.isWifiConnected(treectorCoverVideo.getContext())) {
                ToastUtils.showLong(TreectorApplication.getInstance(), "当前非wifi环境，请注意流量消耗");
            }
        }
    };
    public boolean jumpScheduled;
    public LabelItemBean nextLabel;
    public ObservableField<String> nextLabelTip = new ObservableField<>();
    public long startTime;
    public ObservableField<TranslateAnimation> tipAnimation = new ObservableField<>();

    @Override
    public void onReset() {
        // After a backwards seek, the queued label and tip are dropped so the end-of-video check
        // can choose and announce the next label again.
        this.nextLabel = null;
        clearTip();
    }

    @Override
    public void onProgress(int progress, int secondaryProgress, int currentPosition, int duration) {
        Logger.log("==onProgress==progress===>" + progress);
        Logger.log("==onProgress==currentPosition===>" + currentPosition);
        Logger.log("==onProgress==duration===>" + duration);
        if (progress >= 90) {
            ArrayList<ActionEventBean> eventList = this.actionEventList;
            int actionCount = 0;
            Logger.log("==onProgress=actionEventList1==>" + (eventList == null ? 0 : eventList.size()));
            List<ActionBean> actionList = getActionList();
            Logger.log("==onProgress=actionList==>" + (actionList == null ? 0 : actionList.size()));
            int size = eventList == null ? 0 : eventList.size();
            if (actionList != null) {
                actionCount = actionList.size();
            }
            // Three actions with three events complete the label. A label with no actions and a
            // null event list compares 0 with 0, so it also completes.
            boolean allEventsDone = size == actionCount;
            // A cached "1" for this lesson and label also counts as complete, whatever the event
            // count.
            boolean cachedComplete = "1".equals(LessonCache.getInstance().getCachedString(getLessonId(), getLabelItem().getLabelId()));
            boolean actionComplete = true;
            if (!cachedComplete && !allEventsDone) {
                actionComplete = false;
            }
            Logger.log("==onProgress=actionComplete==>" + actionComplete);
            if (actionComplete) {
                // While complete, submitLabel runs on every tick at or above 90. scheduleNext
                // uploads only once, until onPrepared resets jumpScheduled.
                submitLabel();
                scheduleNext();
                // Within the last five seconds, announce the next label if it has a video
                if (duration - currentPosition <= 5000 && this.nextLabel == null) {
                    int index = getLabelItem().getIndex();
                    List<LabelItemBean> labelList = getLabelList();
                    // The label's index is taken as its position in labelList. Index 2 of four
                    // labels queues index 3; index 3 is the last, queues nothing, and completion
                    // later goes back.
                    if (index != labelList.size() - 1) {
                        LabelItemBean labelItemBean = labelList.get(index + 1);
                        // Queued even when the next label has no video, in which case the tip is
                        // skipped and completion goes back. A non-null nextLabel also stops this
                        // block from repeating on later ticks.
                        this.nextLabel = labelItemBean;
                        if (labelItemBean.isVideoEnable()) {
                            this.nextLabelTip.set("即将跳转" + "“" + labelItemBean.getLableName() + "”");
                            // Slides the tip from one own height above its place to 30 percent of
                            // its height below over one second, and fillAfter holds it at the end.
                            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.3f);
                            translateAnimation.setFillAfter(true);
                            translateAnimation.setDuration(1000);
                            this.tipAnimation.set(translateAnimation);
                        }
                    }
                }
            }
        }
    }

    public final void startTiming() {
        this.startTime = System.currentTimeMillis();
    }

    /**
     * Elapsed time is truncated to whole seconds, so 95400 ms saves 95. Nothing is saved while
     * startTime is zero or less.
     */
    public final void recordElapsed() {
        if (this.startTime > 0) {
            long elapsedSeconds = (System.currentTimeMillis() - this.startTime) / 1000;
            this.startTime = elapsedSeconds;
            saveLearnTime(elapsedSeconds);
        }
    }

    public final void scheduleNext() {
        // The flag limits the upload to once per prepared video. The list passed is still null if
        // no game result has arrived.
        if (!this.jumpScheduled) {
            uploadActionEvents(this.actionEventList);
            this.jumpScheduled = true;
        }
    }

    public final void clearTip() {
        this.tipAnimation.set(null);
        this.nextLabelTip.set("");
    }

    @Override
    public void onResume() {
        super.onResume();
        startTiming();
    }

    @Override
    public void onPause() {
        super.onPause();
        recordElapsed();
    }

    public final ObservableField<String> getTipText() {
        return this.nextLabelTip;
    }

    public final GSYSampleCallBack getCallback() {
        return this.callback;
    }

    public final ObservableField<TranslateAnimation> getTipAnimation() {
        return this.tipAnimation;
    }

    /**
     * 150 is the request code this screen handles. The intent must be non-null on success.
     */
    public final void handleActionEventResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 150 && resultCode == Activity.RESULT_OK) {
            ActionEventBean actionEventBean = (ActionEventBean) intent.getSerializableExtra("actionEventBean");
            // The list is created on any successful result, even when no bean is attached, so
            // onProgress then counts from an empty list.
            if (this.actionEventList == null) {
                this.actionEventList = new ArrayList<>();
            }
            if (actionEventBean != null) {
                this.actionEventList.add(actionEventBean);
            }
            Logger.log("==onActivityResult===>" + this.actionEventList);
        }
    }

    public final void setJumpScheduled(boolean jumpScheduled) {
        this.jumpScheduled = jumpScheduled;
    }
}
