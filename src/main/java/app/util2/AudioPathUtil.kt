/*
 * Builds the absolute path of a sound folder under the app's cache directory; the folder itself is
 * not created here.
 */
package app.util2

import android.content.Context
import java.io.File

/**
 * Where the lesson sounds are kept on the device: the "sound" folder in the app's cache dir.
 * ResourcePreloader downloads into it (see [DownloadCache]) and the games play from it.
 */
object AudioPathUtil {
    fun getAudioDir(context: Context): String {
        return File(context.cacheDir, "sound").absolutePath
    }
}
