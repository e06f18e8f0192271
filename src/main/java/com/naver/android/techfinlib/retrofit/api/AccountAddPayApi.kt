/*
 * Supplies one shared AccountAddPayService whose endpoint paths resolve under the development
 * gateway's fams-api path.
 */
package com.naver.android.techfinlib.retrofit.api

import api.AccountAddPayService
import com.naver.android.techfinlib.RetrofitApi

object AccountAddPayApi : RetrofitApi<AccountAddPayService>() {
    /**
     * Ends with a slash, which Retrofit requires of a base URL.
     */
    const val baseUrl = "https://dev-gateway.example/mobileapps/fams-api/"

    override fun getBaseUrl(): String {
        return baseUrl
    }

    override fun createApi(): AccountAddPayService {
        return retrofit.create(AccountAddPayService::class.java)
    }
}
