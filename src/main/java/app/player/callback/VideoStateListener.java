/*
 * Callback that receives a player's new state as an int.
 */
package app.player.callback;

/**
 * 视频状态回调。
 */
public interface VideoStateListener {
    void onStateChanged(int currentState);
}
