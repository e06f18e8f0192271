// Stand-in for the tracker SDK's log record (the SDK is not served by a public registry): the kind of a log and
// the parameters sent with it.
package com.navercorp.ntracker.ntrackersdk.log

import org.json.JSONObject

class NLog(val type: LogType, val json: JSONObject) {
    fun getLogType(): LogType = type

    /** Sent at once unless the log was built with immediate = false. */
    fun isImmediate(): Boolean = json.optBoolean("immediate", true)

    fun toByteArray(): ByteArray? = json.toString().toByteArray(Charsets.UTF_8)

    enum class LogType {
        LIFECYCLE,
        EVENT,
        PERFORMANCE,
        ANONYMOUS,
    }
}
