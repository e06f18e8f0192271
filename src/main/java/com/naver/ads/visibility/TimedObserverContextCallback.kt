package com.naver.ads.visibility

/**
 * Callback of a context with several visible-time thresholds: after each fire it also gets the
 * thresholds (in ms) reached by that check.
 */
interface TimedObserverContextCallback<T : ObserverEntry> : ObserverContextCallback<T> {
    fun onFulfilled(reachedTimes: Set<Long>)
}
