package com.naver.ads.visibility

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A condition checked against every new entry of a [ViewObserver]; it calls its callback when the
 * condition is met. An invalidated context is checked no more.
 */
interface ObserverContext<T : ObserverEntry> {
    val observerContextCallback: ObserverContextCallback<T>

    val fired: AtomicBoolean

    fun check(observerEntry: T)

    fun isInvalidated(): Boolean

    /**
     * Called when the app moves to or from the background: timing starts over.
     */
    fun reset(inBackground: Boolean)
}
