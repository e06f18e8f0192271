/*
 * Exception for SDK errors carrying a message and optional cause; the second constructor replaces
 * the recorded stack trace with a supplied one.
 */
package com.navercorp.nid.core.exception

import androidx.annotation.Keep

@Keep
class NidSdkException : Exception {
    constructor(message: String, cause: Throwable? = null) : super(message, cause) {
        stackTrace = super.getStackTrace()
    }

    @Suppress("unused")
    constructor(message: String, cause: Throwable? = null, stackTrace: Array<StackTraceElement>?)
            : super(message, cause) {
        // A null trace becomes an empty array, since setStackTrace rejects null.
        setStackTrace(stackTrace ?: emptyArray())
    }
}
