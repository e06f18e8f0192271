package com.navercorp.ntracker.ntrackersdk.log

/** The kinds of lifecycle logs; type is the value sent in a log's "type" field. */
enum class NTrackerLogType(val type: String) {
    SESSION_START("session_start"),
    SESSION_END("session_end"),
    SCREEN_START("screen_start"),
    SCREEN_END("screen_end"),
    APP_OPEN("app_open"),
    HEARTBEAT("heartbeat")
}
