/*
 * Sends one HTTP call per instance. The request factory gets a token from a private cancellation
 * source, which both cancel and the caller's token trigger. send moves state from READY through
 * RUNNING to FINISHED, so a second enqueue or execute fails its state check. enqueue works on the
 * background executor and reports to the callback, while execute blocks the calling thread.
 */
package com.naver.ads.network

import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.CancellationTokenSource
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.DeferredExecutors
import com.naver.ads.deferred.DeferredTask
import com.naver.ads.network.raw.BufferedHttpResponse
import com.naver.ads.network.raw.HttpClient
import com.naver.ads.network.raw.HttpRequest
import com.naver.ads.network.raw.RawResponse
import java.util.concurrent.CancellationException

/**
 * A [Caller] that builds its request from [requestFactory], sends it and parses a successful body
 * with [parseResponse]. A status outside 200..299 fails with [RequestException], a body that
 * cannot be parsed with [UnmarshallException].
 */
abstract class BaseCaller<T> @JvmOverloads constructor(
    requestFactory: Request.Factory,
    cancellationToken: CancellationToken?,
    val tags: Map<Any, Any> = emptyMap(),
) : Caller<T> {
    /**
     * Only this caller's cancel and the forwarded outer token trigger this source.
     */
    private val cancellationSource = CancellationTokenSource()

    private val apiRequest: Request = requestFactory.create(cancellationSource.token)

    init {
        cancellationToken?.onCanceledRequested { cancellationSource.cancel() }
    }

    @Volatile
    final override var state: CallerState = CallerState.READY
        private set

    override val request: Deferred<HttpRequest>
        get() = apiRequest.request

    abstract fun parseResponse(body: String): T?

    /**
     * Turns the raw response into [T]; by default the body text through [parseResponse].
     */
    protected open fun unmarshall(response: RawResponse): T {
        // Any exception from readText or parseResponse becomes UnmarshallException; a null parse
        // result leaves the try as null and also becomes one.
        return try {
            parseResponse(response.readText())
        } catch (e: Exception) {
            throw UnmarshallException("Failed to parse the response body.", e)
        } ?: throw UnmarshallException("Response body is empty.")
    }

    override fun enqueue(callback: Caller.Callback<T>) {
        DeferredTask.call {
            // Waiting happens on a background thread, so preparing the request never blocks the
            // main thread. onPrepareRequest is posted there and may run after send has started.
            val httpRequest = DeferredTask.await(request)
            DeferredExecutors.callbackExecutor.execute { callback.onPrepareRequest(httpRequest) }
            send(httpRequest)
        }.addCompleteListener({ deferred ->
            if (deferred.isSuccessful) {
                callback.onResponse(this, deferred.result)
            } else {
                // A failed await arrives wrapped in RuntimeExecutionException, so it is unwrapped
                // to give the callback the original failure. If there is no exception, or the
                // cause is not an Exception, the callback gets a CancellationException.
                val cause = deferred.exception?.let { if (it is com.naver.ads.deferred.RuntimeExecutionException) it.cause else it }
                callback.onFailure(this, cause as? Exception ?: CancellationException("Request is canceled."))
            }
        })
    }

    override fun execute(): NetworkResponse<T> = send(DeferredTask.await(request))

    private fun send(httpRequest: HttpRequest): NetworkResponse<T> {
        check(state == CallerState.READY) { "Already executed." }
        state = CallerState.RUNNING
        try {
            // A cancel requested before this point fails the call without sending anything.
            if (cancellationSource.token.isCancellationRequested) throw CancellationException("Request is canceled.")
            val response = BufferedHttpResponse(HttpClient.execute(httpRequest, 0) as com.naver.ads.network.raw.AsyncHttpResponse)
            if (!response.isSuccessful) throw RequestException(response.statusCode)
            return NetworkResponse(response, unmarshall(response))
        } finally {
            // Set on success and on failure alike, so the instance can never be sent again.
            state = CallerState.FINISHED
        }
    }

    /**
     * This also cancels the request the factory built, because that request holds this source's
     * token.
     */
    override fun cancel() {
        cancellationSource.cancel()
    }
}
