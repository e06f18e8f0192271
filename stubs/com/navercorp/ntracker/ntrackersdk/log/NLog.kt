// Stand-in for the tracker SDK's log record (the SDK is not served by a public registry): the kind of a log and
// the parameters sent with it.
package com.navercorp.ntracker.ntrackersdk.log

import com.navercorp.ntracker.ntrackersdk.PelraLinContext
import com.navercorp.ntracker.ntrackersdk.PelraLinCore
import java.util.UUID
import org.json.JSONObject

class NLog(val type: LogType, val json: JSONObject) {
    /**
     * A log built from its attributes and tags: doEnrich adds the common info as "env";
     * isPreviousSession tags the log with the session it reports on.
     */
    constructor(type: LogType, context: PelraLinContext, attrs: Map<String, Any>, tags: Map<String, Any>?,
                doEnrich: Boolean, isPreviousSession: Boolean) : this(type, JSONObject(attrs).apply {
        tags?.let { put("tags", JSONObject(it)) }
        if (doEnrich) put("env", JSONObject(PelraLinCore.getDeviceInfo()))
        if (isPreviousSession) put("session_id", context.getSessionId())
    })

    private val logId: String = UUID.randomUUID().toString()

    fun getLogId(): String = logId

    fun toJson(): JSONObject? = json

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
