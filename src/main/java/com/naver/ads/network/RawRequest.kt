/*
 * Wraps ready-made HttpRequestProperties as a Request whose HttpRequest is available at once.
 */
package com.naver.ads.network

import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.DeferredTask
import com.naver.ads.network.raw.HttpRequest
import com.naver.ads.network.raw.HttpRequestProperties

/**
 * A request for ready-made [HttpRequestProperties].
 */
class RawRequest(
    private val properties: HttpRequestProperties,
    cancellationToken: CancellationToken?,
) : BaseRequest(cancellationToken) {
    /**
     * The request is already completed, so nothing is built in the background, and the HttpRequest
     * carries this request's cancellation token.
     */
    override val request: Deferred<HttpRequest> =
        DeferredTask.forResult(HttpRequest(properties, cancellationToken = cancellationToken))

    /**
     * Each create call shares the same properties but gets its own token.
     */
    class Factory(private val properties: HttpRequestProperties) : Request.Factory {
        override fun create(cancellationToken: CancellationToken?): Request = RawRequest(properties, cancellationToken)
    }
}
