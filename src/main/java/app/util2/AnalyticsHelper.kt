/*
 * init writes the package name of the given context to the app's debug log and does nothing else.
 */
package app.util2

import android.content.Context
import app.util.Logger

/**
 * Start-up hook for usage statistics. This build ships no statistics service and nothing in the
 * app reports events, so init only logs that it ran.
 */
object AnalyticsHelper {
    @JvmStatic
    fun init(context: Context) {
        Logger.log("AnalyticsHelper==init==>${context.packageName}")
    }
}
