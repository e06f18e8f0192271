/*
 * Supplies CertVerifyService under the certificate gateway path; its @Inject constructor lets
 * dependency injection create it, unlike the object singletons beside it.
 */
package com.naver.android.techfinlib.retrofit.api

import api.CertVerifyService
import com.naver.android.techfinlib.RetrofitApi

class CertSignApi @javax.inject.Inject constructor() : RetrofitApi<CertVerifyService>() {
    override fun getBaseUrl(): String {
        return "https://cert-gateway.example/common/certificate/"
    }

    override fun createApi(): CertVerifyService {
        return retrofit.create(CertVerifyService::class.java)
    }
}
