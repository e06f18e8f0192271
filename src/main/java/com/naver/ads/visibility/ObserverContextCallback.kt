package com.naver.ads.visibility

/**
 * Called by an [ObserverContext] when its condition is met, with the previous and the current
 * entry.
 */
fun interface ObserverContextCallback<T : ObserverEntry> {
    fun onFulfilled(oldEntry: T, newEntry: T)
}
