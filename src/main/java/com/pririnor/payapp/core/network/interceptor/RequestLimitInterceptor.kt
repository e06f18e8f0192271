package com.pririnor.payapp.core.network.interceptor

import limiter.HttpRequestLimiter
import okhttp3.Interceptor
import okhttp3.Response

/** Asks the limiter before each request and shows it each response. */
class RequestLimitInterceptor(private val httpRequestLimiter: HttpRequestLimiter) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        httpRequestLimiter.checkRequest()
        return chain.proceed(chain.request()).also { httpRequestLimiter.checkResponse(it) }
    }
}
