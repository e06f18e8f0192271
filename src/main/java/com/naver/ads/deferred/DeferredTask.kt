package com.naver.ads.deferred

import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Runs work in the background and hands back its [Deferred].
 */
object DeferredTask {
    /**
     * Runs [callable] on [executor] (the background executor by default).
     */
    @JvmStatic
    @JvmOverloads
    fun <T> call(executor: Executor = DeferredExecutors.backgroundExecutor(), callable: () -> T): Deferred<T> {
        val source = DeferredCompletionSource<T>()
        executor.execute {
            try {
                source.trySetResult(callable())
            } catch (e: Exception) {
                source.trySetException(e)
            }
        }
        return source.deferred
    }

    /**
     * Runs [runnable] in the background; nothing waits for it.
     */
    @JvmStatic
    fun execute(runnable: () -> Unit) {
        DeferredExecutors.backgroundExecutor().execute(runnable)
    }

    /**
     * An already completed deferred.
     */
    @JvmStatic
    fun <T> forResult(result: T): Deferred<T> = DeferredCompletionSource<T>().apply { setResult(result) }.deferred

    /**
     * Blocks until [deferred] completes (or the timeout passes) and gives its result; a failure
     * is thrown as [RuntimeExecutionException].
     */
    @JvmStatic
    @JvmOverloads
    fun <T> await(deferred: Deferred<T>, timeout: Long = 0, unit: TimeUnit = TimeUnit.MILLISECONDS): T =
        deferred.waitForCompletion(timeout, unit).result
}
