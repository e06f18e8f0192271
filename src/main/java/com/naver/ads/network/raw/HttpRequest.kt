package com.naver.ads.network.raw

import android.net.Uri
import androidx.annotation.WorkerThread
import androidx.annotation.IntRange
import com.naver.ads.deferred.CancellationToken

/**
 * Represents an HTTP request with its properties and optional tags.
 *
 * @property properties The properties associated with the request.
 * @property tags Optional tags associated with the request.
 * @property cancellationToken Optional token used to cancel the request.
 */
class HttpRequest @JvmOverloads constructor(
    val properties: HttpRequestProperties,
    val tags: Map<Any, Any> = emptyMap(),
    val cancellationToken: CancellationToken? = null
) {
    /**
     * Builds the [HttpRequestProperties] of a request and the request around them.
     */
    class Builder {
        private val properties = HttpRequestProperties.Builder()

        fun uri(uri: Uri) = apply { properties.uri(uri) }

        fun url(uri: Uri) = uri(uri)

        fun method(method: HttpMethod) = apply { properties.method(method) }

        fun headers(headers: HttpHeaders) = apply { properties.headers(headers) }

        fun header(header: Pair<String, String?>) = apply { properties.header(header) }

        fun body(body: String?) = apply { properties.body(body) }

        fun timeout(timeoutMillis: Int) = apply { properties.timeout(timeoutMillis) }

        fun build() = HttpRequest(properties.build())
    }
}

/**
 * Executes the HTTP request asynchronously.
 *
 * @param callback The callback to handle the response or errors.
 */
@Throws(Exception::class)
fun HttpRequest.execute(callback: HttpCallback) {
    /**
     * Nothing is returned from this call; the outcome reaches the caller only through onResponse
     * or onFailure on the callback.
     */
    HttpClient.enqueue(this, callback)
}

/**
 * Executes the HTTP request synchronously.
 *
 * @param timeoutMillis The timeout for the request in milliseconds.
 * @return The raw response from the request.
 */
@WorkerThread
@JvmOverloads
fun HttpRequest.executeSync(@IntRange(from = 0L) timeoutMillis: Long = 0): RawResponse {
    // timeoutMillis is passed through unchanged; it defaults to 0, which the annotation marks as
    // its lower bound, and the call is marked as blocking.
    return HttpClient.execute(this, timeoutMillis)
}
