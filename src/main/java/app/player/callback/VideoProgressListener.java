/*
 * Callback that receives progress updates together with the player view they came from.
 */
package app.player.callback;

import com.syvelio.treector.componete.video.TreectorCoverVideo;

/**
 * 视频播放进度回调。
 */
public interface VideoProgressListener {
    void onProgress(TreectorCoverVideo videoView, int progress, int secProgress,
                    int currentPosition, int duration);
}
