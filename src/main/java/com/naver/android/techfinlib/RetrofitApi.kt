/*
 * Base for typed Retrofit clients. Subclasses supply the base URL and a createApi factory, and
 * share a lazily built Retrofit that uses Gson conversion, RxJava2 call adapters and an OkHttp
 * client with fixed timeouts and three interceptors.
 */
package com.naver.android.techfinlib

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import app.http.HeaderInterceptor
import app.http.HmacInterceptor
import app.http.InterceptorProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

abstract class RetrofitApi<out T> {

    abstract fun getBaseUrl(): String

    abstract fun createApi(): T

    /**
     * Built once on first access, so getBaseUrl and any overridden factories must already return
     * usable values at that point.
     */
    val retrofit: Retrofit by lazy {
        createRetrofit()
    }

    open fun createRetrofit(): Retrofit =
        retrofit2.Retrofit.Builder()
            .baseUrl(getBaseUrl())
            .client(createOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    open fun createOkHttpClient(): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .addInterceptor(HmacInterceptor(true))
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(InterceptorProvider.getInterceptor())
            .build()
}
