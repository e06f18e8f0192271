package app.logging2

import android.util.Log
import com.naver.nelo.sdk.android.AppLogger
import timber.log.Timber
import javax.inject.Inject

/**
 * The app's report tree for the log SDK (LoggingBindsModule binds it as the Nelo tree): it builds the SDK's AppLogger
 * for the log collector that REPORT_SERVER names (its crash handler then reports crashes there) and hands it the app's
 * warnings and errors; with no collector set it builds nothing and drops them (the logcat tree still shows them).
 */
class NeloLogTree @Inject constructor() : Timber.Tree() {

    private val logger = REPORT_SERVER?.let {
        AppLogger.Builder(it, TXT_TOKEN, PROJECT_VERSION).build()
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val logger = logger ?: return
        when (priority) {
            Log.WARN -> logger.w(message, t)
            Log.ERROR -> logger.e(message, t)
            else -> logger.wtf(message, t)
        }
    }

    companion object {
        /** The log collector's URL (its `_store`); a run points it at its stand-in server. None: nothing is sent. */
        @JvmField
        var REPORT_SERVER: String? = null
        const val TXT_TOKEN = "payapp"
        const val PROJECT_VERSION = "1.0.0"
    }
}
