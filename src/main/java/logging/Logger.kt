package logging

import android.app.Application
import android.content.pm.ApplicationInfo
import android.util.Log
import timber.log.Timber

/**
 * The app's log facade. Every call is written through Timber at the level its name gives, under the
 * tag passed in or else this logger's own tag; the trees planted at start-up decide where it goes.
 * The companion is the default, untagged logger, so `Logger.d(..)` and `Logger.tag("x").d(..)` read
 * alike.
 */
open class Logger(private var tag: String? = null) {

    fun setTag(tag: String?) {
        this.tag = tag
    }

    fun verbose(message: String?) = println(Log.VERBOSE, null, message, null)

    fun d(message: String?) = println(Log.DEBUG, null, message, null)
    fun d(tag: String?, message: String?) = println(Log.DEBUG, tag, message, null)
    fun debug(message: String?) = println(Log.DEBUG, null, message, null)
    fun debug(tag: String?, message: String?) = println(Log.DEBUG, tag, message, null)
    fun debug(message: String?, throwable: Throwable?) = println(Log.DEBUG, null, message, throwable)
    fun log(message: String?) = println(Log.DEBUG, null, message, null)
    fun log(tag: String?, message: String?) = println(Log.DEBUG, tag, message, null)
    fun logDebug(message: String?) = println(Log.DEBUG, null, message, null)
    fun logDebug(tag: String?, message: String?) = println(Log.DEBUG, tag, message, null)
    fun write(message: String?) = println(Log.DEBUG, null, message, null)

    fun i(message: String?) = println(Log.INFO, null, message, null)
    fun info(message: String?) = println(Log.INFO, null, message, null)
    fun info(tag: String?, message: String?) = println(Log.INFO, tag, message, null)
    fun logInfo(message: String?) = println(Log.INFO, null, message, null)

    fun w(message: String?) = println(Log.WARN, null, message, null)
    fun w(tag: String?, message: String?) = println(Log.WARN, tag, message, null)
    fun warn(message: String?) = println(Log.WARN, null, message, null)
    fun warn(tag: String?, message: String?) = println(Log.WARN, tag, message, null)
    fun warn(throwable: Throwable?, message: String?) = println(Log.WARN, null, message, throwable)
    fun warning(message: String?) = println(Log.WARN, null, message, null)
    fun warning(throwable: Throwable?, message: String?) = println(Log.WARN, null, message, throwable)
    fun logWarning(message: String?) = println(Log.WARN, null, message, null)

    fun e(message: String?) = println(Log.ERROR, null, message, null)
    fun e(throwable: Throwable?) = println(Log.ERROR, null, null, throwable)
    fun e(throwable: Throwable?, message: String?) = println(Log.ERROR, null, message, throwable)
    fun e(tag: String?, message: String?) = println(Log.ERROR, tag, message, null)
    fun error(message: String?) = println(Log.ERROR, null, message, null)
    fun error(throwable: Throwable?) = println(Log.ERROR, null, null, throwable)
    fun error(throwable: Throwable?, message: String?) = println(Log.ERROR, null, message, throwable)
    fun error(message: String?, throwable: Throwable?) = println(Log.ERROR, null, message, throwable)
    fun error(tag: String?, message: String?) = println(Log.ERROR, tag, message, null)
    fun error(tag: String?, message: String?, throwable: Throwable?) = println(Log.ERROR, tag, message, throwable)
    fun error(throwable: Throwable?, tag: String?, message: String?) = println(Log.ERROR, tag, message, throwable)
    fun logError(message: String?) = println(Log.ERROR, null, message, null)
    fun logError(tag: String?, message: String?, throwable: Throwable?) = println(Log.ERROR, tag, message, throwable)
    fun logError(throwable: Throwable?, tag: String? = null, message: String? = null) =
        println(Log.ERROR, tag, message, throwable)
    fun logException(throwable: Throwable?, tag: String?, message: String?) = println(Log.ERROR, tag, message, throwable)
    fun logE(message: String?) = println(Log.ERROR, null, message, null)
    fun logFailure(message: String?) = println(Log.ERROR, null, message, null)
    fun logMessage(message: String?) = println(Log.ERROR, null, message, null)
    fun logThrowable(throwable: Throwable?, message: String?) = println(Log.ERROR, null, message, throwable)
    fun exception(throwable: Throwable?, message: String?) = println(Log.ERROR, null, message, throwable)
    fun severe(throwable: Throwable?, message: String?) = println(Log.ERROR, null, message, throwable)
    fun alert(throwable: Throwable?, message: String?) = println(Log.ERROR, null, message, throwable)

    /** An empty tag counts as none. Timber adds the throwable's stack trace after the message. */
    private fun println(priority: Int, tag: String?, message: String?, throwable: Throwable?) {
        val lineTag = tag?.takeIf { it.isNotEmpty() } ?: this.tag
        if (lineTag != null) Timber.tag(lineTag)
        Timber.log(priority, throwable, message)
    }

    /** The default logger. sink, logSink, logger, tree, root, hydra and debug are other names for it. */
    companion object : Logger() {
        val sink: Logger get() = this
        val logSink: Logger get() = this
        val logger: Logger get() = this
        val tree: Logger get() = this
        val root: Logger get() = this
        val hydra: Logger get() = this
        val debug: Logger get() = this

        /** A new untagged logger, so a tag set on it stays with that copy. */
        val instance: Logger
            @JvmName("instance") get() = Logger()

        fun getInstance(): Logger = Logger()

        fun tag(tag: String?): Logger = Logger(tag)

        /**
         * Makes sure a debuggable build logs somewhere even before the app's own trees are planted,
         * then records the client's version.
         */
        fun initClient(app: Application, version: String, buildNumber: String) {
            if (Timber.treeCount == 0 && app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
                Timber.plant(Timber.DebugTree())
            }
            i("initClient: version=$version, buildNumber=$buildNumber")
        }
    }
}
