/*
 * Wraps android.util.Log, prefixing each tag with "PelraLin." and gating most levels on the shared
 * debugEnabled flag. logError, logErrorWithException and logInfo always write. Every other method
 * writes only while debugging is on, and otherwise returns 0 without logging. Otherwise the result
 * is that of the Log call.
 */
package app.tracker

import android.util.Log

/**
 * Logging wrapper to prepending all log messages with string PelraLin
 */
object Logger2 {
    // By default debug is disabled.
    private var debugEnabled: Boolean = false

    fun isDebugEnabled(): Boolean {
        return debugEnabled
    }

    fun setDebugEnabled(debug: Boolean?) {
        // A null argument throws NullPointerException from the non-null assertion and leaves the
        // flag unchanged.
        debugEnabled = debug!!
    }

    @Suppress("unused")
    fun logError(tag: String, msg: String): Int {
        return Log.e("PelraLin." + tag, msg)
    }

    @Suppress("unused")
    fun logErrorWithException(tag: String, msg: String, tr: Exception): Int {
        return Log.e("PelraLin." + tag, msg, tr)
    }

    @Suppress("unused")
    fun logInfo(tag: String, msg: String): Int {
        return Log.i("PelraLin." + tag, msg)
    }

    @Suppress("unused")
    fun logInfoWithException(tag: String?, msg: String, tr: Exception): Int {
        // Unlike logInfo, this variant logs only when debugEnabled is true.
        return if (debugEnabled) Log.i("PelraLin." + tag, msg, tr)
        else 0
    }

    fun logVerbose(tag: String, msg: String): Int {
        return if (debugEnabled) Log.v("PelraLin." + tag, msg)
        else  0
    }

    fun logVerboseWithException(tag: String, msg: String, tr: Exception): Int {
        return if(debugEnabled) Log.v("PelraLin." + tag, msg, tr)
        else  0
    }

    /**
     * A null tag is concatenated as "PelraLin.null".
     */
    fun logDebug(tag: String?, msg: String): Int {
        return if (debugEnabled) Log.d("PelraLin." + tag, msg)
        else 0
    }

    fun logDebugWithException(tag: String?, msg: String, tr: Exception): Int {
        return if (debugEnabled) Log.d("PelraLin." + tag, msg, tr)
        else 0
    }

    fun logWarning(tag: String?, msg: String): Int {
        return if (debugEnabled) Log.w("PelraLin." + tag, msg)
        else 0
    }

    fun logWarningWithException(tag: String?, msg: String, tr: Exception): Int {
        return if (debugEnabled) Log.w("PelraLin." + tag, msg, tr)
        else 0
    }

    /**
     * Same output as logInfo, but it is written only while debugging is enabled.
     */
    fun logInfoWhenDebug(tag: String?, msg: String): Int {
        return if (debugEnabled) Log.i("PelraLin." + tag, msg)
        else 0
    }
}
