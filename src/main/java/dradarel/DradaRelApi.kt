/*
 * Declares a Retrofit endpoint that reports a trace event by a GET to trace/app, sending each
 * argument as a query parameter.
 */
package dradarel

import javax.inject.Singleton
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

@Singleton
interface DradaRelApi {

    /**
     * Retrofit leaves null optional arguments out of the query string.
     */
    @GET("trace/app")
    suspend fun request(
        @Query("service") service: String,
        @Query("page") page: String,

        @Query("area") area: String? = null,
        @Query("code") code: String? = null,
        @Query("action") action: String? = null,
        @Query("element") element: String? = null,
    ): ResponseBody
}
