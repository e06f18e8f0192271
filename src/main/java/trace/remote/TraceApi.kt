/*
 * Retrofit definition of the trace GET request to trace/app. The referer is sent as a header and
 * the remaining values as query parameters. Retrofit leaves any null area, code, action or element
 * out of the URL.
 */
package trace.remote

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface TraceApi {
    @GET("trace/app")
    suspend fun sendTrace(
        @Header("referer") referer: String,
        @Query("service") service: String,
        @Query("page") page: String,
        @Query("area") area: String?,
        @Query("code") code: String?,
        @Query("action") action: String?,
        @Query("element") element: String?
    ): ResponseBody?
}
