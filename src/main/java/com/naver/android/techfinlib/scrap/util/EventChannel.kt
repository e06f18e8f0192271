package com.naver.android.techfinlib.scrap.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Conflated broadcast event bus: [emit] sends from a coroutine launched on [coroutineScope], and
 * [consumeEach] observes a new subscription and cancels it when done.
 */
internal class EventChannel<T: Any>(coroutineScope: CoroutineScope) {
    private val scope: CoroutineScope = coroutineScope
    /**
     * Because the channel is conflated, a new subscriber first gets the latest event and a slow
     * subscriber sees only the most recent one.
     */
    private val channel = MutableSharedFlow<T>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * The channel is never closed, so this returns only on cancellation or an exception from
     * action.
     */
    suspend fun consumeEach(action: (T) -> Unit) {
        channel.collect { event -> action(event) }
    }

    fun emit(event: T) {
        // Launching keeps emit non-suspending for callers outside coroutines.
        scope.launch {
            channel.emit(event)
        }
    }
}
