/*
 * Base for observer contexts: check runs the subclass's internalCheck first and only then stores
 * the entry as oldObserverEntry. A fire call made during that check therefore passes the previous
 * and current entries to the callback and sets fired.
 */
package com.naver.ads.visibility

import androidx.annotation.CallSuper
import java.util.concurrent.atomic.AtomicBoolean

abstract class ObserverContextBase<T : ObserverEntry>(
    override val observerContextCallback: ObserverContextCallback<T>
) : ObserverContext<T> {

    override val fired = AtomicBoolean(false)
    var previousTimeMillis = Long.MIN_VALUE

    abstract var oldObserverEntry: T

    override fun check(observerEntry: T) {
        internalCheck(observerEntry)
        oldObserverEntry = observerEntry
    }

    abstract fun internalCheck(observerEntry: T)


    fun fire(observerEntry: T) {
        fired.set(true)
        observerContextCallback.onFulfilled(oldObserverEntry, observerEntry)
    }

    /**
     * Overrides must call super so previousTimeMillis returns to its initial Long.MIN_VALUE; fired
     * is not cleared here.
     */
    @CallSuper
    override fun reset(inBackground: Boolean) {
        previousTimeMillis = Long.MIN_VALUE
    }

}
