package com.pririnor.payapp.core.network.interceptor

import app.info.AppInfo2
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/**
 * HTTP basic authentication with the app's identifier (from its configuration) as the user name
 * and no password; a request that already carries an Authorization header is sent as it is.
 */
class BasicAuthInterceptor(private val coreAppConfig: AppInfo2) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("Authorization") != null) return chain.proceed(request)
        return chain.proceed(
            request.newBuilder().header("Authorization", Credentials.basic(coreAppConfig.getAppIdentifier(), "")).build()
        )
    }
}
