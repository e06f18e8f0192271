/*
 * Passkey domain exception, built by create from an error type's offset code and message.
 */
package com.navercorp.nid.login.passkey.domain.exception

/**
 * 패스키 도메인 예외
 */
class PasskeyException(
    var code: Int,
    message: String,
    cause: Throwable?,
    stackTrace: Array<StackTraceElement>,
) : Exception(message, cause) {
    init {
        // Overrides the trace captured at construction, so create's default empty array leaves the
        // trace empty.
        setStackTrace(stackTrace)
    }

    companion object {
        fun create(
            errorType: PasskeyErrorType,
            cause: Throwable? = null,
            stackTrace: Array<StackTraceElement> = emptyArray(),
        ): PasskeyException {
            // Offsets the code by 1000, so a type code of 5 gives 1005.
            return PasskeyException(
                errorType.code + 1000,
                errorType.message,
                cause,
                stackTrace
            )
        }
    }
}
