/*
 * POSTs a JSON object to a caller-given URL and adds each map entry as a request header.
 */
package api

import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface HeaderPostService {
    @POST
    fun postWithHeaders(@Url url: String, @Body bodyJson: JsonObject, @HeaderMap headers: Map<@JvmSuppressWildcards String, @JvmSuppressWildcards String>): io.reactivex.Completable
}
