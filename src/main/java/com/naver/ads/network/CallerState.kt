/*
 * Phases of a Caller's call: ready, running and finished.
 */
package com.naver.ads.network

enum class CallerState {
    READY,
    RUNNING,
    FINISHED,
}
