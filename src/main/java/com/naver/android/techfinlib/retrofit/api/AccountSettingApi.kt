/*
 * Supplies one shared AccountSettingService under the same fams-api base path as AccountAddPayApi,
 * but as a separate object with its own base-URL constant.
 */
package com.naver.android.techfinlib.retrofit.api

import api.AccountSettingService
import com.naver.android.techfinlib.RetrofitApi

object AccountSettingApi : RetrofitApi<AccountSettingService>() {
   const val baseUrl = "https://dev-gateway.example/mobileapps/fams-api/"

   override fun getBaseUrl(): String {
      return baseUrl
   }

   override fun createApi(): AccountSettingService {
      return retrofit.create(AccountSettingService::class.java)
   }
}
