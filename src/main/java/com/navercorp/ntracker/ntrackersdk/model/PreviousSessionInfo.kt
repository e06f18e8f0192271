package com.navercorp.ntracker.ntrackersdk.model

import org.json.JSONObject

/**
 * The last session's id, last log id, time and length, kept in the tracker's preferences so the next
 * session start can report them. Stored as one JSON string.
 */
data class PreviousSessionInfo(
    val sessionId: String,
    val lastLogId: String,
    val at: Long,
    val type: SessionInfoType,
    /** How long the session had run when it was recorded, in milliseconds. */
    val duration: Long = 0L
) {
    /** What recorded the session info; info is the text sent with the next session start. */
    enum class SessionInfoType(val info: String) {
        HEARTBEAT("heartbeat")
    }

    fun toSerializedString(): String = JSONObject()
        .put(KEY_SESSION_ID, sessionId)
        .put(KEY_LAST_LOG_ID, lastLogId)
        .put(KEY_AT, at)
        .put(KEY_TYPE, type.name)
        .put(KEY_DURATION, duration)
        .toString()

    companion object {
        private const val KEY_SESSION_ID = "session_id"
        private const val KEY_LAST_LOG_ID = "last_log_id"
        private const val KEY_AT = "at"
        private const val KEY_TYPE = "type"
        private const val KEY_DURATION = "duration"

        /** Null for a null, empty or unreadable string. */
        fun fromSerializedString(value: String?): PreviousSessionInfo? {
            if (value.isNullOrEmpty()) return null
            return try {
                val json = JSONObject(value)
                PreviousSessionInfo(
                    json.getString(KEY_SESSION_ID),
                    json.getString(KEY_LAST_LOG_ID),
                    json.getLong(KEY_AT),
                    SessionInfoType.valueOf(json.getString(KEY_TYPE)),
                    json.optLong(KEY_DURATION)
                )
            } catch (e: Exception) {
                null
            }
        }
    }
}
