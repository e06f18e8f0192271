package api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

/** The LCS host's page-view log (LcsPayAuthSpec's "lcs" kind): one page URL and its referrer, both URL-encoded. */
interface LcsService {
    @GET("lcs")
    suspend fun send(
        @Query(value = "url", encoded = true) encodedUrl: String,
        @Query(value = "referrer", encoded = true) emptyEncodedUrl: String,
    ): ResponseBody
}
