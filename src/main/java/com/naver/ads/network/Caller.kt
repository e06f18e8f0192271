package com.naver.ads.network

import com.naver.ads.deferred.Deferred
import com.naver.ads.network.raw.HttpRequest

/**
 * Sends one [Request] and turns its response into [T].
 */
interface Caller<T> {
    val state: CallerState

    val request: Deferred<HttpRequest>

    fun enqueue(callback: Callback<T>)

    fun execute(): NetworkResponse<T>

    fun cancel()

    interface Callback<T> {
        /**
         * Called with the request right before it is sent.
         */
        fun onPrepareRequest(rawRequest: HttpRequest) = Unit

        fun onResponse(caller: Caller<T>, response: NetworkResponse<T>)

        fun onFailure(caller: Caller<T>, exception: Exception)
    }
}
