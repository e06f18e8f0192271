/*
 * Retrofit endpoint sending a GET to trace/app with a fixed referer header. Each argument becomes
 * a query parameter, and Retrofit omits the nullable ones when they are null.
 */
package app.pay.trace

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import okhttp3.ResponseBody

interface DradaRelApi {
    @GET("trace/app")
    @Headers("referer: client://wallet.example")
    suspend fun sendTrace(
        @Query("service") service: String,
        @Query("page") page: String,
        @Query("area") area: String?,
        @Query("code") code: String?,
        @Query("action") action: String?,
        @Query("element") element: String?
    ): ResponseBody?
}
