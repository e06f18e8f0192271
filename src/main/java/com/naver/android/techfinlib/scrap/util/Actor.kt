package com.naver.android.techfinlib.scrap.util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

/**
 * Serializes messages of type [T] through a single coroutine. Subclasses implement [onMessage];
 * [onFailure] is invoked if [onMessage] throws. Messages are queued with unlimited capacity so
 * non-suspending callers can still [offer] and per-message [send] is allowed to suspend.
 */
abstract class Actor<T>(
    parentContext: CoroutineContext,
    coroutineName: String,
) : CoroutineScope {
    /**
     * Suspends to process one message. Runs inside the actor's context; thrown exceptions are
     * forwarded to [onFailure].
     */
    abstract suspend fun onMessage(action: T)

    /**
     * Handles an exception thrown by [onMessage] for [action].
     */
    abstract suspend fun onFailure(
        action: T,
        throwable: Throwable,
    )

    final override val coroutineContext: CoroutineContext

    private val job: CompletableJob = Job()
    private val channel: SendChannel<T>

    init {
        // The new Job replaces any Job in parentContext, so cancelling the parent does not stop
        // this actor.
        coroutineContext = parentContext + job + CoroutineName(coroutineName)
        channel =
            actor(capacity = Int.MAX_VALUE, start = CoroutineStart.LAZY) {
                // Inside the builder, channel resolves to the actor scope's receiving side, not
                // the outer SendChannel property.
                for (action in channel) {
                    try {
                        onMessage(action)
                    } catch (e: Throwable) {
                        onFailure(action, e)
                        // Rethrowing ends the loop after onFailure, so later messages are not
                        // processed and the actor's job fails.
                        throw e
                    }
                }
            }
    }

    /**
     * Enqueues [action] without suspending. Returns false if the channel rejects the message,
     * e.g. after [close].
     */
    fun offer(action: T) = channel.trySend(action).isSuccess

    /**
     * Suspends until [action] is accepted by the channel. Callers will not block indefinitely
     * because the channel has unlimited capacity.
     */
    suspend fun send(action: T) {
        channel.send(action)
    }

    /**
     * Stops the actor. Pending and in-flight messages may still be processed.
     */
    fun close() {
        channel.close()
    }
}
