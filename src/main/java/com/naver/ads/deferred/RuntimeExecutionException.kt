package com.naver.ads.deferred

/**
 * Thrown by [Deferred.result] when the work failed; the failure is its cause.
 */
class RuntimeExecutionException(cause: Throwable?) : RuntimeException(cause)
