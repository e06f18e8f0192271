package com.pririnor.payapp.common.analytics.nclicks

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

/** The click log's host (NClickApiRouteSpecModule's "nclick" kind): one click, its code's section and area. */
interface NClickService {
    @GET("nclick")
    suspend fun send(@Query("section") section: String, @Query("area") area: String): ResponseBody
}
