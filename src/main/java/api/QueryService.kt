/*
 * GET to a caller-given URL that appends each map entry as a query parameter.
 */
package api

import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url
import java.util.HashMap
import io.reactivex.Completable

interface QueryService {
    @GET
    fun getWithQuery(@Url url: String, @QueryMap queryMap: HashMap<String, String>): Completable
}
