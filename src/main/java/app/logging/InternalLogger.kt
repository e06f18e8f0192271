package app.logging

import android.util.Log


/**
 * The Nelo SDK's log about itself (tag "[NeloIn]"), written to logcat. It is off until the app
 * enables internal logging; while off only [logInternalError] is written. log/logError/logWarning
 * are the names the storage and queue code use for debug/error/warn.
 */
class InternalLogger(private val tag: String = "[NeloIn]") {

    @Volatile
    private var enabled: Boolean = false

    val isEnabled: Boolean get() = enabled

    fun getEnabled(): Boolean = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isDebugEnabled(): Boolean = enabled && Log.isLoggable(tag, Log.DEBUG)

    @JvmOverloads
    fun verbose(message: String?, throwable: Throwable? = null) = write(Log.VERBOSE, message, throwable)

    @JvmOverloads
    fun debug(message: String?, throwable: Throwable? = null) = write(Log.DEBUG, message, throwable)

    @JvmOverloads
    fun info(message: String?, throwable: Throwable? = null) = write(Log.INFO, message, throwable)

    @JvmOverloads
    fun warn(message: String?, throwable: Throwable? = null) = write(Log.WARN, message, throwable)

    @JvmOverloads
    fun error(message: String?, throwable: Throwable? = null) = write(Log.ERROR, message, throwable)

    @JvmOverloads
    fun log(message: String?, throwable: Throwable? = null) = write(Log.DEBUG, message, throwable)

    @JvmOverloads
    fun logWarning(message: String?, throwable: Throwable? = null) = write(Log.WARN, message, throwable)

    @JvmOverloads
    fun logError(message: String?, throwable: Throwable? = null) = write(Log.ERROR, message, throwable)

    /** A failure inside the SDK: written even while internal logging is off. */
    @JvmOverloads
    fun logInternalError(message: String?, throwable: Throwable? = null) {
        Log.e(tag, message.orEmpty(), throwable)
    }

    private fun write(priority: Int, message: String?, throwable: Throwable?) {
        if (!enabled) return
        val text = if (throwable != null) message.orEmpty() + "\n" + Log.getStackTraceString(throwable) else message.orEmpty()
        Log.println(priority, tag, text)
    }
}
