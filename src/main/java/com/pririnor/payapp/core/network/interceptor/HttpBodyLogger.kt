package com.pririnor.payapp.core.network.interceptor

import javax.inject.Inject
import javax.inject.Singleton
import logging.Logger
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Writes request and response bodies to the log while switched on; off, it only passes the call
 * on.
 */
@Singleton
class HttpBodyLogger @Inject constructor() : Interceptor {
    @Volatile
    private var enabled = false

    private val bodyLogger = HttpLoggingInterceptor { message -> Logger.tag("HTTP-BODY").d(message) }
        .apply { level = HttpLoggingInterceptor.Level.BODY }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun intercept(chain: Interceptor.Chain): Response =
        if (enabled) bodyLogger.intercept(chain) else chain.proceed(chain.request())
}
