package com.naver.ads.network.raw

/**
 * A callback interface to handle responses and failures for network requests.
 */
interface HttpCallback {
    /**
     * Called when a response is received from the server.
     *
     * @param request The request that was executed.
     * @param response The raw response from the HTTP request.
     */
    fun onResponse(request: HttpRequest, response: RawResponse)

    /**
     * Called when an exception occurs during the HTTP request process.
     *
     * @param request The request that was executed.
     * @param exception The exception that occurred.
     */
    fun onFailure(request: HttpRequest, exception: Exception)
}
