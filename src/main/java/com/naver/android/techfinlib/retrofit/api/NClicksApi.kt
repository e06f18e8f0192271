/*
 * Supplies QueryService at ServerUrls.mobileWebUrl and overrides the OkHttp client factory to set
 * its own timeouts and interceptors.
 */
package com.naver.android.techfinlib.retrofit.api

import api.QueryService
import app.http.HeaderInterceptor
import app.http.InterceptorProvider
import com.naver.android.techfinlib.RetrofitApi
import com.naver.android.techfinlib.common.ServerUrls
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class NClicksApi : RetrofitApi<QueryService>() {

    override fun getBaseUrl(): String {
        return ServerUrls.mobileWebUrl
    }

    /**
     * Connecting may take up to 20 seconds and each read up to 10; OkHttp runs application
     * interceptors in the order added, so HeaderInterceptor handles every request before the
     * provider's interceptor.
     */
    override fun createOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(InterceptorProvider.getInterceptor())
            .build()
    }

    override fun createApi(): QueryService {
        return retrofit.create(QueryService::class.java)
    }
}
