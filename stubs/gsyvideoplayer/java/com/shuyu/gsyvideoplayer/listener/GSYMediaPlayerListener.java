// Stand-in for GSYVideoPlayer's GSYMediaPlayerListener: what GSYVideoManager reports to the
// player view that currently owns playback. Called on the main thread.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    /** Playback reached the end of the media. */
    void onAutoCompletion();

    /** Playback was released or handed to another view: this view is back to normal. */
    void onCompletion();

    void onError(int what, int extra);

    void onInfo(int what, int extra);
}
