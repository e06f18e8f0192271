package com.pririnor.welritec.core.retrofit

import okhttp3.Interceptor

/** The interceptors the SDK adds for request logging; the release build logs nothing and passes requests through. */
object LoggingInterceptors {
    val passThroughInterceptor: Interceptor = Interceptor { chain -> chain.proceed(chain.request()) }
}
