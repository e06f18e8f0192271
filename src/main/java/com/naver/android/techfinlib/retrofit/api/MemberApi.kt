/*
 * Supplies MemberInfoService under the gateway's nid path; as a plain class, each place that
 * constructs it gets a separate instance.
 */
package com.naver.android.techfinlib.retrofit.api

import api.MemberInfoService
import com.naver.android.techfinlib.RetrofitApi

class MemberApi : RetrofitApi<MemberInfoService>() {

    override fun getBaseUrl(): String {
        return  "https://gateway.example/mobileapps/nid/"
    }

    override fun createApi(): MemberInfoService {
        return retrofit.create(MemberInfoService::class.java)
    }
}
