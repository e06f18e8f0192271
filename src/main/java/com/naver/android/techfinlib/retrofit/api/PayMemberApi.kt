/*
 * Supplies one shared PayMemberService rooted at the gateway host, with the base URL kept as a
 * public constant.
 */
package com.naver.android.techfinlib.retrofit.api

import api.PayMemberService
import com.naver.android.techfinlib.RetrofitApi

object PayMemberApi : RetrofitApi<PayMemberService>() {
    const val baseUrl = "https://gateway.example/"

    override fun getBaseUrl(): String {
        return baseUrl
    }

    override fun createApi(): PayMemberService {
        return retrofit.create(PayMemberService::class.java)
    }
}
