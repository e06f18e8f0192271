/*
 * Implements LogHandler as a handler that keeps and emits nothing. Each of its four methods only
 * writes a warning through getLogger() saying that a no-op handler is in use, so a logger built
 * with it keeps running but drops every record and attribute.
 */
package app.log

import com.naver.nelo.sdk.android.LogLevel
import device.getLogger

class NoOpLogHandler : LogHandler {
    override fun getAttribute(key: String): String? {
        getLogger().warn(
            "NoOpLogHandler getAttribute, " +
                "It's a no op log handler! There may be something wrong when building the logger"
        )
        // No attribute is ever stored, so every lookup reports absence.
        return null
    }

    override fun setAttribute(key: String, value: String?) {
        getLogger().warn(
            "NoOpLogHandler addAttribute, " +
                "It's a no op log handler! There may be something wrong when building the logger"
        )
    }

    override fun handleLog(
        level: LogLevel,
        message: String,
        throwable: Throwable?,
        localAttributes: Map<String, Any>,
        timestamp: Long?,
        isWithLogcat: Boolean
    ) {
        getLogger().warn(
            "NoOpLogHandler handleLog, " +
                "It's a no op log handler! There may be something wrong when building the logger"
        )
    }

    override fun removeAttribute(key: String) {
        getLogger().warn(
            "NoOpLogHandler removeAttribute, " +
                "It's a no op log handler! There may be something wrong when building the logger"
        )
    }
}
