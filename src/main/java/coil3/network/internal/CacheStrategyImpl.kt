package coil3.network.internal

import coil3.network.CacheStrategy
import coil3.network.NetworkRequest
import coil3.network.NetworkResponse
import coil3.request.Options
import java.net.HttpURLConnection

/**
 * Always serves the cached response when one is read. On a 304 response the cached headers
 * are merged with the network headers and the body is dropped.
 */
internal class CacheStrategyImpl : CacheStrategy {

    override suspend fun write(
        cacheResponse: NetworkResponse?,
        networkRequest: NetworkRequest,
        networkResponse: NetworkResponse,
        options: Options,
    ) = if (networkResponse.code == HttpURLConnection.HTTP_NOT_MODIFIED && cacheResponse != null) {
        // On a 304 with a cached entry, the response written keeps the cached headers merged with
        // the new ones rather than the network headers alone.
        val headers = mergeHeaders(cacheResponse.headers, networkResponse.headers)
        // A 304 carries no body, so the written response has a null body.
        CacheStrategy.WriteResult(networkResponse.copy(headers = headers, body = null))
    } else {
        // Any other code, or a 304 with no cached entry, is written as received.
        CacheStrategy.WriteResult(networkResponse)
    }

    override suspend fun read(
        cacheResponse: NetworkResponse,
        networkRequest: NetworkRequest,
        options: Options,
    ) = CacheStrategy.ReadResult(cacheResponse)
}
