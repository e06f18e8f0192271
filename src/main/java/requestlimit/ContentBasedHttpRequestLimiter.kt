package requestlimit

import com.pririnor.payapp.core.network.requestlimit.HttpRequestLimitException
import javax.inject.Inject

/**
 * Limits requests by what the server answers: a response body that says it is limited (the
 * server's code "50") turns into HttpRequestLimitException before the body is used.
 */
class ContentBasedHttpRequestLimiter @Inject constructor() {
    /** A response body that can tell whether the server limited the request. */
    interface Response {
        fun isLimited(): Boolean
    }

    fun <T : Response> check(response: retrofit2.Response<T>) {
        if (response.body()?.isLimited() == true) {
            throw HttpRequestLimitException("Request limited by the server")
        }
    }
}
