package com.naver.nelo.sdk.android

/**
 * Whether a logger reports app sessions: NONE does not; SEND_WITH_SAVE stores each session event
 * and sends it with the other logs.
 */
enum class SessionMode {
    NONE,
    SEND_WITH_SAVE,
}
