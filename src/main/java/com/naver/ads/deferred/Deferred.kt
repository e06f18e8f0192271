package com.naver.ads.deferred

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * The result of work that completes later: either a result, an exception or a cancellation.
 * Listeners run on [DeferredExecutors.callbackExecutor] unless an executor is given; [onSuccess] and [onFailure]
 * without one run on the background executor (their callers read files and wait on uploads there).
 */
class Deferred<TResult> internal constructor(private val cancellationToken: CancellationToken? = null) {
    private val lock = Any()
    private val listeners = mutableListOf<Pair<Executor, (Deferred<TResult>) -> Unit>>()
    private val latch = CountDownLatch(1)
    private var value: TResult? = null
    private var failure: Exception? = null
    private var completed = false
    private var canceled = false

    init {
        cancellationToken?.onCanceledRequested { trySetCanceled() }
    }

    val isComplete: Boolean
        get() = synchronized(lock) { completed }

    val isCanceled: Boolean
        get() = synchronized(lock) { canceled }

    val isSuccessful: Boolean
        get() = synchronized(lock) { completed && !canceled && failure == null }

    val exception: Exception?
        get() = synchronized(lock) { failure }

    /**
     * The result of successful work. Throws [IllegalStateException] before completion,
     * [java.util.concurrent.CancellationException] after a cancellation and
     * [RuntimeExecutionException] after a failure.
     */
    val result: TResult
        get() = synchronized(lock) {
            check(completed) { "Deferred is not yet complete." }
            if (canceled) throw java.util.concurrent.CancellationException("Deferred is already canceled.")
            failure?.let { throw RuntimeExecutionException(it) }
            @Suppress("UNCHECKED_CAST")
            value as TResult
        }

    internal fun trySetResult(result: TResult): Boolean = complete { value = result }

    internal fun trySetException(exception: Exception): Boolean = complete { failure = exception }

    internal fun trySetCanceled(): Boolean = complete { canceled = true }

    private fun complete(setter: () -> Unit): Boolean {
        val toRun = synchronized(lock) {
            if (completed) return false
            setter()
            completed = true
            latch.countDown()
            listeners.toList().also { listeners.clear() }
        }
        toRun.forEach { (executor, listener) -> executor.execute { listener(this) } }
        return true
    }

    fun addCompleteListener(listener: (Deferred<TResult>) -> Unit): Deferred<TResult> =
        addCompleteListener(listener, DeferredExecutors.callbackExecutor)

    fun addCompleteListener(
        listener: (Deferred<TResult>) -> Unit,
        executor: Executor,
    ): Deferred<TResult> = apply {
        val runNow = synchronized(lock) {
            if (!completed) listeners.add(executor to listener)
            completed
        }
        if (runNow) executor.execute { listener(this) }
    }

    fun onSuccess(listener: (TResult) -> Unit): Deferred<TResult> = onSuccess(listener, DeferredExecutors.backgroundExecutor())

    fun onSuccess(
        listener: (TResult) -> Unit,
        executor: Executor,
    ): Deferred<TResult> = addCompleteListener({ if (it.isSuccessful) listener(it.result) }, executor)

    fun onFailure(listener: (Exception) -> Unit): Deferred<TResult> = onFailure(listener, DeferredExecutors.backgroundExecutor())

    fun onFailure(
        listener: (Exception) -> Unit,
        executor: Executor,
    ): Deferred<TResult> = addCompleteListener({ d ->
        if (d.isCanceled) listener(java.util.concurrent.CancellationException("Deferred is canceled."))
        else d.exception?.let(listener)
    }, executor)

    /**
     * Runs [continuation] on this deferred once it completes and gives a deferred of what it
     * returns (or throws). The continuation runs on the background executor unless one is given.
     */
    fun <R> continueWith(continuation: (Deferred<TResult>) -> R): Deferred<R> =
        continueWith(continuation, DeferredExecutors.backgroundExecutor())

    fun <R> continueWith(
        continuation: (Deferred<TResult>) -> R,
        executor: Executor,
    ): Deferred<R> {
        val next = Deferred<R>()
        addCompleteListener({ d ->
            try {
                next.trySetResult(continuation(d))
            } catch (e: Exception) {
                next.trySetException(e)
            }
        }, executor)
        return next
    }

    /**
     * Blocks until completion (or until the timeout passes) and returns this deferred.
     */
    @JvmOverloads
    fun waitForCompletion(timeout: Long = 0, unit: TimeUnit = TimeUnit.MILLISECONDS): Deferred<TResult> = apply {
        if (timeout <= 0) latch.await() else if (!latch.await(timeout, unit)) {
            throw TimeoutException("Timed out waiting for Deferred.")
        }
    }
}

/**
 * The result, or null when the work failed, was canceled or is not complete.
 */
fun <T> Deferred<T>.getResultOrNull(): T? = if (isSuccessful) result else null

/**
 * Waits for completion and gives the result, or null when the work failed or was canceled.
 */
fun <T> Deferred<T>.safeWait(): T? = runCatching { waitForCompletion().getResultOrNull() }.getOrNull()
