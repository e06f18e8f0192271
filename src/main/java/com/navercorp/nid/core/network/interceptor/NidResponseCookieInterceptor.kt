/*
 * Copies each Set-Cookie header of a response into NidCookieManager, keyed by the request scheme
 * plus the cookie's domain, and then returns the response untouched.
 */
package com.navercorp.nid.core.network.interceptor

import androidx.annotation.Keep
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.cookie.NidCookieManager
import okhttp3.Cookie
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

@Keep
class NidResponseCookieInterceptor() : NidBaseInterceptor() {

    @Throws(IOException::class)
    override fun doIntercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestUrl = request.url

        // The request must proceed first, because the cookies come from its response.
        val response = chain.proceed(request)
        val headers = response.headers("Set-Cookie")
        if (headers.isNotEmpty()) {
            for (header in headers) {
                // parse returns null for a header that is malformed or whose domain does not match
                // the request URL; such headers are skipped.
                val cookieRaw = Cookie.parse(requestUrl, header)
                if (cookieRaw != null) {
                    val baseUrl = requestUrl.scheme + "://" + cookieRaw.domain
                    NidLog.d(
                        TAG,
                        """
                            doIntercept()
                            url: $baseUrl
                        """.trimIndent()
                    )
                    NidCookieManager.getInstance()
                        .setCookie(baseUrl, header)
                }
            }
        }
        return response
    }

    companion object {
        private const val TAG = "NidResponseCookieInterceptor"
    }

}
