/*
 * Declares Retrofit endpoints for login, logout, token deletion, an ID list query and an ID status
 * query. Each is a suspend function returning a Response, so callers read the HTTP code and body
 * themselves instead of getting an exception on an error status.
 */
package login.api2

import com.navercorp.nid.login.data.remote.dto.ConfidentIdList
import com.navercorp.nid.login.data.remote.dto.DeleteToken
import com.navercorp.nid.login.data.remote.dto.IdStatus
import com.navercorp.nid.login.data.remote.dto.LoginResult
import com.navercorp.nid.login.data.remote.dto.LogoutResult
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface LoginApi {
    @GET("/login/ext/getSecretIDList")
    suspend fun getConfidentIdList(
        @Query("idlist") idList: String
    ): Response<ConfidentIdList>

    /**
     * Content-Type defaults to application/json, so callers usually pass only the map, whose
     * entries become query parameters.
     */
    @GET("/dorvotec.logout")
    suspend fun getLogoutResult(
        @Header("Content-Type") contentType: String = "application/json",
        @QueryMap parameters: Map<String, String>,
    ): Response<LogoutResult>

    /**
     * Shares its path with getLoginResultAndToken; the two differ in the entry-point header and in
     * the type the body is parsed into.
     */
    @GET("/naver.oauth")
    suspend fun deleteToken(
        @Header("Content-Type") contentType: String = "application/json",
        @QueryMap parameters: Map<String, String>,
    ): Response<DeleteToken>

    /**
     * The body is sent as given, so the caller chooses its media type.
     */
    @POST("/login/ext/getStatusList")
    suspend fun getStatusList(
        @Body requestBody: RequestBody,
    ): Response<List<IdStatus>>

    /**
     * A null entryPoint leaves the X-LOGIN-ENTRYPOINT header out of the request.
     */
    @GET("/naver.oauth")
    suspend fun getLoginResultAndToken(
        @Header("Content-Type") contentType: String = "application/json",
        @Header("X-LOGIN-ENTRYPOINT") entryPoint: String?,
        @QueryMap parameters: Map<String, String>,
    ): Response<LoginResult>

    @GET("/dorvotec.login")
    suspend fun getLoginResult(
        @Header("Content-Type") contentType: String = "application/json",
        @Header("X-LOGIN-ENTRYPOINT") entryPoint: String?,
        @QueryMap parameters: Map<String, String>,
    ): Response<LoginResult>
}
