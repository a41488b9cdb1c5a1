// Stand-in for GSYVideoPlayer's GSYVideoProgressListener: progress ticks while playing.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    /**
     * progress and secProgress are percentages (0-100; secProgress is how much is buffered),
     * currentPosition and duration are in milliseconds.
     */
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
