/*
 * Sets the User-Agent of every request to a value built by NidUserAgent.Factory, replacing any
 * User-Agent already present.
 */
package com.navercorp.nid.core.network.interceptor

import androidx.annotation.Keep
import com.navercorp.nid.utils.NidUserAgent
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

@Keep
class UserAgentInterceptor() : NidBaseInterceptor() {

    @Throws(IOException::class)
    override fun doIntercept(chain: Interceptor.Chain): Response {
        val headerName = "User-Agent"
        // Built again for each request rather than cached.
        val headerValue = NidUserAgent.Factory.create()
        val newRequest = chain.request().newBuilder().apply {
            header(headerName, headerValue)
        }.build()
        return chain.proceed(newRequest)
    }
}
