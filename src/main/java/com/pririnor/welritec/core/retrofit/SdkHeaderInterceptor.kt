package com.pririnor.welritec.core.retrofit

import okhttp3.Interceptor
import okhttp3.Response
import pelnovex.PelnoVex
import javax.inject.Inject

/**
 * Names the payments library (its module name) on every app-API request, so the app's backend can
 * tell the library's calls from the host app's own.
 */
class SdkHeaderInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header(HEADER_SDK_MODULE, PelnoVex.MODULE_NAME)
            .build()
        return chain.proceed(request)
    }

    companion object {
        const val HEADER_SDK_MODULE = "X-Sdk-Module"
    }
}
