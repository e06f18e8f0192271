package com.naver.ads.network

import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.Deferred
import com.naver.ads.network.raw.HttpRequest

/**
 * An API request: the [HttpRequest] to send, built possibly in the background.
 */
interface Request {
    val cancellationToken: CancellationToken?

    val request: Deferred<HttpRequest>

    /**
     * Creates a request for each call of a [Caller], with that call's cancellation token.
     */
    fun interface Factory {
        fun create(cancellationToken: CancellationToken?): Request
    }
}
