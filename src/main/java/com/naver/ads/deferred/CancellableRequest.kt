package com.naver.ads.deferred

/**
 * A request that may carry a token its caller cancels it with.
 */
abstract class CancellableRequest(open val cancellationToken: CancellationToken?)
