/*
 * Declares a Retrofit endpoint that POSTs a caller-built body to the ure check path. The call
 * carries cookie and user-agent headers plus session, level and service query parameters, and
 * returns the parsed VerificationRequestResult inside a Response.
 */
package nid.ure.api

import com.navercorp.nid.login.ure.data.remote.dto.VerificationRequestResult
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import okhttp3.RequestBody
import retrofit2.Response

interface UreApi {
    /**
     * Retrofit leaves out a header whose value is null, so a null cookie sends no Cookie header.
     * Because the call returns Response, HTTP error codes come back to the caller instead of being
     * thrown.
     */
    @POST("nidweb/api/v1/ure/check")
    suspend fun checkUre(
        @Header("Cookie") cookie: String?,
        @Header("User-Agent") userAgent: String,
        @Query("s") sessionKey: String,
        @Query("l") level: String,
        @Query("v") svc: String,
        @Body requestBody: RequestBody
    ): Response<VerificationRequestResult>
}
