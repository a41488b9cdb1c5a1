/*
 * Wraps at most one MediaPlayer at a time: each play releases the previous player, then builds and
 * asynchronously prepares a new one. The completion listener is kept apart from the player, so it
 * carries over from one sound to the next.
 */
package app.util2

import android.media.MediaPlayer
import app.util.Logger

/**
 * Plays one sound (a file path or URL) at a time over a MediaPlayer. Errors are logged and
 * swallowed, never thrown: a sound that can't be opened stays silent and reports no completion;
 * one that fails while playing ends as MediaPlayer does without an error handler, with the
 * completion listener called.
 */
class SafeMediaPlayer {
    private var player: MediaPlayer? = null
    private var completionListener: MediaPlayer.OnCompletionListener? = null

    /**
     * Kept for later sounds too, and applied to the one now playing.
     */
    fun setOnCompletionListener(listener: MediaPlayer.OnCompletionListener?) {
        completionListener = listener
        player?.setOnCompletionListener(listener)
    }

    /**
     * Stops whatever was playing and starts [path] once it is prepared.
     */
    fun playSafely(path: String) {
        release()
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        try {
            mediaPlayer.setOnCompletionListener(completionListener)
            mediaPlayer.setOnErrorListener { _, what, extra ->
                Logger.log("SafeMediaPlayer==error==>$what,$extra")
                false
            }
            mediaPlayer.setOnPreparedListener { it.start() }
            mediaPlayer.setDataSource(path)
            // Preparing asynchronously keeps the caller's thread free; playback starts from the
            // prepared listener.
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            Logger.log("SafeMediaPlayer==playSafely==>${e.localizedMessage}")
            // A bad path or data source lands here, and the half-built player is freed at once.
            release()
        }
    }

    fun release() {
        val mediaPlayer = player ?: return
        // Cleared before releasing, so a second call returns early instead of releasing twice.
        player = null
        try {
            mediaPlayer.release()
        } catch (e: Exception) {
            Logger.log("SafeMediaPlayer==release==>${e.localizedMessage}")
        }
    }
}
