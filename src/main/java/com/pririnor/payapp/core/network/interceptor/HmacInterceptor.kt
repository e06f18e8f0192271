package com.pririnor.payapp.core.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/**
 * Signs the URL of each request whose Retrofit method carries [HmacSigned], with the provider the
 * annotation names; other requests go out unchanged.
 */
class HmacInterceptor(private val hmacPhaseSelector: HmacPhaseSelector) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val signed = request.tag(Invocation::class.java)?.method()?.getAnnotation(HmacSigned::class.java)
            ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().url(signed.provider.encryptUrl(request.url)).build())
    }
}
