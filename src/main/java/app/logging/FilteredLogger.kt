/*
 * Passes records to the wrapped handler only when enabled is true or the level's value is at least
 * ERROR's value; so while disabled, only error-level records and above get through, and each
 * forwarded record has no local attributes.
 */
package app.logging

import app.log.LogHandler
import com.naver.nelo.sdk.android.LogLevel

class FilteredLogger(
    handler: LogHandler
) : NeloLogger(handler) {
    var enabled: Boolean = false

    val isEnabled: Boolean get() = enabled

    override fun log(
        level: LogLevel,
        message: String,
        throwable: Throwable?,
        localAttributes: Map<String, Any?>,
        timestamp: Long?,
        isWithLogcat: Boolean
    ) {
        if (!enabled && level.value < LogLevel.ERROR.value) return
        // FilteredLogger passes empty localAttributes (no filterAttributes call)
        handler.handleLog(level, message, throwable, emptyMap(), timestamp, isWithLogcat)
    }
}
