package com.pririnor.payapp.core.network.interceptor

import javax.inject.Inject
import javax.inject.Singleton
import logging.Logger
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The HTTP log of the app's clients: request lines only (BASIC) or with headers and bodies (BODY),
 * switched from the developer settings.
 */
@Singleton
class HttpLoggingController @Inject constructor() : Interceptor {
    enum class LogLevel(internal val level: HttpLoggingInterceptor.Level) {
        NONE(HttpLoggingInterceptor.Level.NONE),
        BASIC(HttpLoggingInterceptor.Level.BASIC),
        BODY(HttpLoggingInterceptor.Level.BODY),
    }

    private val delegate = HttpLoggingInterceptor { message -> Logger.tag("HTTP").d(message) }
        .apply { level = LogLevel.BASIC.level }

    fun setLogLevel(logLevel: LogLevel) {
        delegate.level = logLevel.level
    }

    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)
}
