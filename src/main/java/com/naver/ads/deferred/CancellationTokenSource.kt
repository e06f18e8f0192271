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
            if (canceled) callback() else callbacks.add(callback)
        }
    }

    fun cancel() {
        if (canceled) return
        canceled = true
        callbacks.forEach { it() }
        callbacks.clear()
    }
}
