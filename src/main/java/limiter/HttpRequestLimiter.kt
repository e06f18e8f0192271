package limiter

import com.pririnor.payapp.core.network.requestlimit.HttpRequestLimitException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The status-based counterpart of ContentBasedHttpRequestLimiter: a server answer of HTTP 429 is
 * refused as HttpRequestLimitException, and further requests are refused until the answer's
 * Retry-After (seconds) has passed. The wait is shared by every interceptor holding this instance.
 */
@Singleton
class HttpRequestLimiter @Inject constructor() {
    @Volatile
    private var limitedUntil = 0L

    fun checkRequest() {
        if (System.currentTimeMillis() < limitedUntil) {
            throw HttpRequestLimitException("Request limited until $limitedUntil")
        }
    }

    fun checkResponse(response: okhttp3.Response) {
        if (response.code != 429) return
        val retryAfterSeconds = response.header("Retry-After")?.trim()?.toLongOrNull() ?: 0L
        limitedUntil = System.currentTimeMillis() + retryAfterSeconds * 1000L
        response.close()
        throw HttpRequestLimitException("Request limited by the server")
    }
}
