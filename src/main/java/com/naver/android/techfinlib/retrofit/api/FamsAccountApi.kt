/*
 * Supplies FamsAccountService against the development gateway root; its @Inject constructor lets
 * dependency injection create the instances.
 */
package com.naver.android.techfinlib.retrofit.api

import com.naver.android.techfinlib.RetrofitApi

class FamsAccountApi @javax.inject.Inject constructor() : RetrofitApi<FamsAccountService>() {
    override fun getBaseUrl(): String {
        return "https://dev-gateway.example/"
    }

    override fun createApi(): FamsAccountService {
        return retrofit.create(FamsAccountService::class.java)
    }
}
