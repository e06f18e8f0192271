package ads.bootstrap

import android.net.Uri
import com.naver.ads.deferred.f_2
import com.naver.ads.deferred.i_2
import com.naver.ads.deferred.q_2
import com.naver.ads.network.d_2
import com.naver.ads.network.j_2
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpMethod
import com.naver.ads.network.raw.g_2

class LogUploadRequest(
    neloUrl: String,
    requestBody: String,
    private val cancellationToken: f_2?
) : d_2(cancellationToken) {

    /**
     * The request is built once, at construction, so a() hands back the same deferred response on
     * every call.
     */
    private val deferredResponse: i_2<g_2> =
        q_2.j(
            g_2.a_2()
                .l(Uri.parse(neloUrl))
                .j(HttpMethod.POST)
                .h(
                    HttpHeaders()
                        .w("Accept", "application/json;charset=UTF-8")
                        .w("Content-Type", "application/json;charset=UTF-8")
                        .w("Content-Encoding", "gzip")
                )
                .b(requestBody)
                .g(TIMEOUT_MS)
                .e()
        )

    override fun a(): i_2<g_2> = deferredResponse

    override fun b(): f_2? = cancellationToken

    /**
     * Holds the URL and body so each created request carries only the cancellation token it was
     * given.
     */
    class LogUploadRequestFactory(
        private val neloUrl: String,
        private val requestBody: String
    ) : j_2.a_2 {
        override fun a(cancellationToken: f_2?): j_2 {
            return LogUploadRequest(neloUrl, requestBody, cancellationToken)
        }
    }

    companion object {
        /**
         * Three seconds.
         */
        private const val TIMEOUT_MS = 3000
    }
}
