/*
 * Holds a cancel flag and the callbacks registered through token; cancel flips the flag once and
 * runs the callbacks waiting then, while registrations after it run at once.
 */
package com.naver.ads.deferred

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Creates a [CancellationToken] and cancels it.
 */
class CancellationTokenSource {
    private val callbacks = CopyOnWriteArrayList<() -> Unit>()

    @Volatile
    private var canceled = false

    val token: CancellationToken = object : CancellationToken {
        override val isCancellationRequested: Boolean
            get() = canceled

        override fun onCanceledRequested(callback: () -> Unit): CancellationToken = apply {
            val runNow = synchronized(callbacks) {
                if (canceled) true else { callbacks.add(callback); false }
            }
            if (runNow) callback()
        }
    }

    fun cancel() {
        synchronized(callbacks) {
            // A repeated cancel returns here, so each listed callback runs at most once.
            if (canceled) return
            canceled = true
        }
        callbacks.forEach { it() }
        callbacks.clear()
    }
}
