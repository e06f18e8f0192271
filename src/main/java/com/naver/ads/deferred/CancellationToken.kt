package com.naver.ads.deferred

/**
 * Read side of a [CancellationTokenSource]: tells whether cancellation was requested and runs
 * the registered callbacks once it is.
 */
interface CancellationToken {
    val isCancellationRequested: Boolean

    /**
     * Runs [callback] when cancellation is requested, at once if it already was.
     */
    fun onCanceledRequested(callback: () -> Unit): CancellationToken
}
