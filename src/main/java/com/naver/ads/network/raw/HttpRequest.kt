package com.naver.ads.network.raw

import ads.bootstrap.StaticResource
import androidx.annotation.WorkerThread
import androidx.annotation.IntRange
import com.naver.ads.deferred.AppLogger
import com.naver.ads.deferred.MembershipMainViewModel

/**
 * Represents an HTTP request with its properties and optional tags.
 *
 * @property properties The properties associated with the request.
 * @property tags Optional tags associated with the request.
 * @property cancellationToken Optional token used to cancel the request.
 */
class HttpRequest @JvmOverloads constructor(
    val properties: RequestProperties,
    val tags: Map<Any, Any> = emptyMap(),
    override val cancellationToken: AppLogger? = null
) : MembershipMainViewModel(cancellationToken)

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
    StaticResource.enqueue(this, callback)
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
    return StaticResource.execute(this, timeoutMillis)
}
