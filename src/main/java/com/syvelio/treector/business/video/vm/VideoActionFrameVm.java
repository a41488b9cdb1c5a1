/*
 * Adds time-based interaction triggering on top of the video view model. The player reports
 * progress through progressListener, which calls handleProgress. handleProgress resets finished
 * flags after a backwards seek, then looks for an unfinished action whose key frame matches the
 * current second and records it once. It then passes the tick to the subclass's onProgress and may
 * warn about a slow network.
 */
package com.syvelio.treector.business.video.vm;

import com.syvelio.treector.business.lesson.data.ActionBean;
import com.syvelio.treector.componete.video.TreectorCoverVideo;

import app.player.callback.VideoProgressListener;
import app.util.Logger;
import app.util.ToastUtils;

import kotlin.math.MathKt;

import java.util.List;

public abstract class VideoActionFrameVm extends BaseVideoPlayerVm {
    public int playerState;
    public int lastProgress;
    /**
     * Kept as a field, so getProgressListener hands the player the same listener object every
     * time.
     */
    public VideoProgressListener progressListener = (video, progress, secondaryProgress, currentPosition, duration) ->
            handleProgress(this, video, progress, secondaryProgress, currentPosition, duration);

    public abstract void onProgress(int progress, int secondaryProgress, int currentPosition, int duration);

    public abstract void onReset();

    /**
     * Static, so the lambda passes this instance explicitly. For example, with lastProgress 40 and
     * a new progress of 25, onReset runs and every action is marked unfinished, so its interaction
     * can fire again when replayed.
     */
    public static final void handleProgress(VideoActionFrameVm videoActionFrameVm, TreectorCoverVideo video, int progress, int secondaryProgress, int currentPosition, int duration) {
        // A smaller progress than last time means the user seeked backwards
        boolean seekedBack = progress < videoActionFrameVm.lastProgress;
        videoActionFrameVm.lastProgress = progress;
        if (seekedBack) {
            videoActionFrameVm.onReset();
            List<ActionBean> actionList = videoActionFrameVm.getActionList();
            if (actionList != null) {
                for (ActionBean actionBean : actionList) {
                    actionBean.setActionFinish(false);
                }
            }
        }
        Logger.log("===currentPosition-====>" + currentPosition);
        videoActionFrameVm.checkInteraction(currentPosition);
        videoActionFrameVm.onProgress(progress, secondaryProgress, currentPosition, duration);
        long netSpeed = video.getNetSpeed();
        boolean isCacheFile = video.getGSYVideoManager().isCacheFile();
        Logger.log("==video==getNetSpeed1==>" + netSpeed);
        Logger.log("==video==getNetSpeed2=cache==>" + isCacheFile);
        Logger.log("==video==getNetSpeed2=secProgress==>" + secondaryProgress);
        // The warning shows only when playback is not from the cache, the reported speed is below
        // 51200 and secondary progress lies between 1 and 99 inclusive. It can repeat on every
        // qualifying tick.
        if (!isCacheFile && netSpeed < 51200 && 1 <= secondaryProgress && secondaryProgress < 100) {
            ToastUtils.showShort("当前网络质量差");
        }
    }

    public final void checkInteraction(int position) {
        ActionBean action = findActionAt(position);
        Logger.log("==find=currentActionIndex-====>" + action);
        if (action != null) {
            Logger.log("==find=select==isActionFinish====>" + action.isActionFinish());
            if (!action.isActionFinish()) {
                eventState.record(action);
                // Marking the action finished right after recording it keeps later ticks in the
                // same second from recording it again.
                action.setActionFinish(true);
                Logger.log("==find=跳转交互-----time-------====>" + action.getTimestamp());
            }
        }
    }

    public final ActionBean findActionAt(int position) {
        // Positions and key frames are compared in whole seconds
        int positionSeconds = MathKt.roundToInt(position / 1000.0f);
        int size = getKeyFrames().size();
        if (size > 0) {
            int index = 0;
            while (true) {
                int nextIndex = index + 1;
                int keyFrameSeconds = MathKt.roundToInt(getKeyFrames().get(index) / 1000.0f);
                Logger.log("=currentPosition=currentPosition====>" + positionSeconds);
                Logger.log("=currentPosition=keyFrame====>" + keyFrameSeconds);
                // The test reduces to equal rounded seconds: a position of 12400 rounds to 12 and
                // a key frame of 12000 rounds to 12, so it matches, while 12600 rounds to 13 and
                // does not. The key frame index is used directly on the action list, which relies
                // on keyFrames having been built from that list in order.
                if (positionSeconds >= keyFrameSeconds && positionSeconds < keyFrameSeconds + 1) {
                    List<ActionBean> actionList = getActionList();
                    ActionBean actionBean = actionList.get(index);
                    if (!actionBean.isActionFinish()) {
                        return actionBean;
                    }
                }
                if (nextIndex >= size) {
                    break;
                }
                index = nextIndex;
            }
        }
        Logger.log("==find=index====>-1");
        return null;
    }

    public final VideoProgressListener getProgressListener() {
        return this.progressListener;
    }

    public final int getPlayerState() {
        return this.playerState;
    }

    public final void setPlayerState(int playerState) {
        this.playerState = playerState;
    }
}
