package com.naver.nelo.sdk.android

/**
 * The user's consent to sending logs: with NOT_GRANTED nothing is sent and crashes are handed
 * back to the previous handler.
 */
enum class TrackingConsent {
    GRANTED,
    NOT_GRANTED,
}
