/*
 * Declares a log sink contract: emit an entry by level with an optional error and attributes, and
 * manage string attributes.
 */
package app.log

import com.naver.nelo.sdk.android.LogLevel

interface LogHandler {
    fun handleLog(level: LogLevel, message: String, throwable: Throwable? = null, localAttributes: Map<String, Any> = mapOf(), timestamp: Long? = null, isWithLogcat: Boolean = false)
    fun setAttribute(key: String, value: String?)
    fun removeAttribute(key: String)
    fun getAttribute(key: String): String?
}
