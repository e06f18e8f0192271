package com.navercorp.nid.log

import androidx.annotation.Keep

/**
 * Writes a caught exception with its stack trace to the SDK log instead of rethrowing it.
 */
@Keep
object SafetyStackTracer {
    @JvmStatic
    fun print(tag: String?, throwable: Throwable?) {
        NidLog.w(tag, throwable?.stackTraceToString())
    }
}
