/*
 * Supplies one shared HeaderPostService under the development gateway's mobileapps path, the same
 * base URL as UserInfoApi but in a separate object.
 */
package com.naver.android.techfinlib.retrofit.api

import api.HeaderPostService
import com.naver.android.techfinlib.RetrofitApi

object SendScrapDataApi : RetrofitApi<HeaderPostService>() {
    const val baseUrl = "https://dev-gateway.example/mobileapps/"

    override fun getBaseUrl(): String {
        return baseUrl
    }

    override fun createApi(): HeaderPostService {
        return retrofit.create(HeaderPostService::class.java)
    }
}
