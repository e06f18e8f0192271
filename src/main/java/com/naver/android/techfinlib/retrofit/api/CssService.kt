/*
 * Declares two suspend endpoints, one reading scrap-consent status and one submitting a provision,
 * to be called from coroutines against CssApi's base URL.
 */
package com.naver.android.techfinlib.retrofit.api

import com.naver.android.techfinlib.model.DefaultPolicyTermsResponse
import com.naver.android.techfinlib.model.PolicyTermsStatusResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CssService {

    /**
     * Takes no parameters because the service type and category are fixed in the path.
     */
    @GET("common/provision/service-type/css-service/category/scrap/status")
    suspend fun getScrapStatus(): PolicyTermsStatusResponse

    @POST("common/provision")
    suspend fun postProvision(@Body body: com.google.gson.JsonObject): DefaultPolicyTermsResponse
}
