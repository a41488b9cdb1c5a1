// Stand-in for GSYVideoPlayer's GSYSampleCallBack: player events with empty defaults; override
// the ones wanted. objects are (title, player view).
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {

    /** Loading is about to start (before the source is opened or downloaded). */
    public void onStartPrepared(String url, Object... objects) {
    }

    /** The source is ready and playback starts. */
    public void onPrepared(String url, Object... objects) {
    }

    /** Playback reached the end. */
    public void onAutoComplete(String url, Object... objects) {
    }
}
