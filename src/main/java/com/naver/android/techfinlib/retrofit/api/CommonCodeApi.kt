/*
 * Supplies one shared UpdateTimeService rooted at the alpha app host, with the base URL kept as a
 * public constant other code can read.
 */
package com.naver.android.techfinlib.retrofit.api

import api.UpdateTimeService
import com.naver.android.techfinlib.RetrofitApi

object CommonCodeApi : RetrofitApi<UpdateTimeService>() {
    const val baseUrl = "https://alpha-app.example/"

    override fun getBaseUrl(): String {
        return baseUrl
    }

    override fun createApi(): UpdateTimeService {
        return retrofit.create(UpdateTimeService::class.java)
    }
}
