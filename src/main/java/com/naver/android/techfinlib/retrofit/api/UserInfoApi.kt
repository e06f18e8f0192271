/*
 * Supplies one shared RawService under the development gateway's mobileapps path, matching
 * SendScrapDataApi's base URL in a separate object.
 */
package com.naver.android.techfinlib.retrofit.api

import api.RawService
import com.naver.android.techfinlib.RetrofitApi

object UserInfoApi : RetrofitApi<RawService>() {
    const val baseUrl = "https://dev-gateway.example/mobileapps/"

    override fun getBaseUrl(): String {
        return baseUrl
    }

    override fun createApi(): RawService {
        return retrofit.create(RawService::class.java)
    }
}
