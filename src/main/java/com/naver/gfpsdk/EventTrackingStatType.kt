package com.naver.gfpsdk

/**
 * How an ad request ended, as reported in the event tracking "stat" query.
 */
enum class EventTrackingStatType {
    NORMAL,
    NO_FILL,
    TIMEOUT,
    ERROR,
}
