/*
 * Builds a JSON POST to the given URL with gzip encoding declared and a three-second timeout. The
 * nested factory lets the same URL and body be sent again, because each call makes a fresh request
 * bound to its own cancellation token.
 */
package ads.bootstrap

import android.net.Uri
import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.DeferredTask
import com.naver.ads.network.BaseRequest
import com.naver.ads.network.Request
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpMethod
import com.naver.ads.network.raw.HttpRequest

class LogUploadRequest(
    neloUrl: String,
    requestBody: String,
    cancellationToken: CancellationToken?
) : BaseRequest(cancellationToken) {

    /**
     * The request is built once, at construction, so request hands back the same deferred response on
     * every call.
     */
    private val deferredResponse: Deferred<HttpRequest> =
        DeferredTask.forResult(
            HttpRequest.Builder()
                .uri(Uri.parse(neloUrl))
                .method(HttpMethod.POST)
                .headers(
                    HttpHeaders()
                        .setHeader("Accept", "application/json;charset=UTF-8")
                        .setHeader("Content-Type", "application/json;charset=UTF-8")
                        .setHeader("Content-Encoding", "gzip")
                )
                .body(requestBody)
                .timeout(TIMEOUT_MS)
                .build()
        )

    override val request: Deferred<HttpRequest> get() = deferredResponse

    class LogUploadRequestFactory(
        private val neloUrl: String,
        private val requestBody: String
    ) : Request.Factory {
        override fun create(cancellationToken: CancellationToken?): Request {
            // Each call builds a new request, so cancelling one attempt's token leaves the others
            // from the same factory untouched.
            return LogUploadRequest(neloUrl, requestBody, cancellationToken)
        }
    }

    companion object {
        /**
         * This value is in milliseconds, so 3000 gives the upload a three-second limit.
         */
        private const val TIMEOUT_MS = 3000
    }
}
