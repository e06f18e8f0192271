package com.pririnor.payapp.core.network.interceptor

import app.info.AppInfo2
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the app's user agent from its configuration on every request, replacing any set before. */
class UserAgentInterceptor2(private val coreAppConfig: AppInfo2) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", coreAppConfig.userAgent()).build())
}
