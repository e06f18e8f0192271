package app.logging

// The SDK's internal log lines as top-level calls (the crash dialog's), written through its internal logger.
fun info(logger: InternalLogger, msg: String?, throwable: Throwable? = null) = logger.info(msg, throwable)
fun logInfo(logger: InternalLogger, msg: String?, throwable: Throwable? = null) = logger.info(msg, throwable)
fun error(logger: InternalLogger, msg: String?, throwable: Throwable? = null) = logger.error(msg, throwable)
fun logError(logger: InternalLogger, msg: String?, throwable: Throwable? = null) = logger.error(msg, throwable)
