/*
 * A Caller that hands back the raw HTTP response itself, without parsing its body.
 */
package com.naver.ads.network

import com.naver.ads.deferred.CancellationToken
import com.naver.ads.network.raw.RawResponse

/**
 * A [Caller] whose result is the raw response itself.
 */
class NetworkCaller @JvmOverloads constructor(
    requestFactory: Request.Factory,
    cancellationToken: CancellationToken? = null,
    tags: Map<Any, Any> = emptyMap(),
) : BaseCaller<RawResponse>(requestFactory, cancellationToken, tags) {
    /**
     * Every body parses to null here.
     */
    override fun parseResponse(body: String): RawResponse? = null

    /**
     * The raw response passes through unchanged.
     */
    override fun unmarshall(response: RawResponse): RawResponse = response
}
