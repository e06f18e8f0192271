/*
 * Wraps one Deferred for the code doing the work: the set methods throw IllegalStateException once
 * the deferred has completed, and the try methods return false instead; complete and fail just
 * call the set methods.
 */
package com.naver.ads.deferred

/**
 * Producer side of a [Deferred]: the work completes [deferred] through it.
 */
class DeferredCompletionSource<TResult> @JvmOverloads constructor(cancellationToken: CancellationToken? = null) {
    val deferred: Deferred<TResult> = Deferred(cancellationToken)

    fun setResult(result: TResult) {
        check(deferred.trySetResult(result)) { "Deferred is already complete." }
    }

    fun trySetResult(result: TResult): Boolean = deferred.trySetResult(result)

    fun setException(exception: Exception) {
        check(deferred.trySetException(exception)) { "Deferred is already complete." }
    }

    fun trySetException(exception: Exception): Boolean = deferred.trySetException(exception)

    fun complete(result: TResult) = setResult(result)

    fun fail(exception: Exception) = setException(exception)
}
