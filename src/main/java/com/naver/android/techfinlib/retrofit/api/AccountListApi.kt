/*
 * Supplies one shared AccountInfoService rooted at the development gateway host, so endpoint paths
 * resolve from the host root rather than a service subpath.
 */
package com.naver.android.techfinlib.retrofit.api

import api.AccountInfoService
import com.naver.android.techfinlib.RetrofitApi

object AccountListApi : RetrofitApi<AccountInfoService>() {

    override fun getBaseUrl(): String {
        return "https://dev-gateway.example/"
    }

    override fun createApi(): AccountInfoService {
        return retrofit.create(AccountInfoService::class.java)
    }
}
