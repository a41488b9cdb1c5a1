/*
 * Gives the download folder by delegating to the sound folder path, so the two always agree.
 */
package app.util2

import android.content.Context

/**
 * The folder downloaded lesson sounds are saved to; the same folder [AudioPathUtil] reads from.
 */
object DownloadCache {
    fun getCacheDir(context: Context): String {
        return AudioPathUtil.getAudioDir(context)
    }
}
