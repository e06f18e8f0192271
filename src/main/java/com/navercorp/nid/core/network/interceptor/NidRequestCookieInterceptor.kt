/*
 * Adds the cookies NidCookieManager holds for the request URL as a Cookie header, then lets the
 * request continue; if there are none, the request passes through unchanged.
 */
package com.navercorp.nid.core.network.interceptor

import androidx.annotation.Keep
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.cookie.NidCookieManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

@Keep
class NidRequestCookieInterceptor() : NidBaseInterceptor() {

    @Throws(IOException::class)
    override fun doIntercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        // The full URL string, path included, is the key used to look up cookies.
        val requestUrl = request.url.toString()

        val cookieManager = NidCookieManager.getInstance()
        val cookieString: String? = cookieManager.getCookie(requestUrl)

        var proceedRequest: Request = request
        if (!cookieString.isNullOrBlank()) {
            // Logs only the URL and keeps the cookie values out of the log.
            NidLog.d(
                TAG,
                """
                doIntercept()
                requestUrl: $requestUrl
            """.trimIndent()
            )
            // header replaces any Cookie header already on the request rather than merging with
            // it.
            proceedRequest = request.newBuilder()
                .header("Cookie", cookieString)
                .build()
        }

        return chain.proceed(proceedRequest)
    }

    companion object {

        private const val TAG = "NidRequestCookieInterceptor"
    }
}
