/*
 * GET to a caller-given URL with updateTime as a query parameter, returning the parsed common-code
 * response.
 */
package api

import api.model.CommonCodeResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url
import io.reactivex.Single

interface UpdateTimeService {
    @GET
    fun getUpdates(
        @Url url: String,
        @Query(value = "updateTime") updateTime: String
    ): Single<CommonCodeResponse>
}
