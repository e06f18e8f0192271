/*
 * Declares suspending Retrofit calls for the passkey flows: an eligibility check, fetching
 * registration and authentication options, verifying an authentication credential and enrolling a
 * new one. Most steps come in two overloads. One uses its own path with svctype or lang, and the
 * other posts to user2/help/passkey with an m value and the token_help session key. Each call
 * returns the raw Retrofit Response, so callers check the status code and body themselves. Calls
 * that send a RequestBody default Content-Type to JSON, and the option fetches default to
 * form-urlencoded.
 */
package app.passkey.api

import com.navercorp.nid.login.passkey.data.remote.dto.AuthenticationRequestJsonFromWebResponse
import com.navercorp.nid.login.passkey.data.remote.dto.AuthenticationRequestJsonResponse
import com.navercorp.nid.login.passkey.data.remote.dto.EnrollPasskeyResultResponse
import com.navercorp.nid.login.passkey.data.remote.dto.PasskeyEligibilityResponse
import com.navercorp.nid.login.passkey.data.remote.dto.RegistrationRequestJsonResponse
import com.navercorp.nid.login.passkey.data.remote.dto.VerifyCredentialResultFromWebResponse
import com.navercorp.nid.login.passkey.data.remote.dto.VerifyCredentialResultResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import okhttp3.RequestBody
import retrofit2.Response

interface PasskeyApi {
    /**
     * action has no default and must always be given; Content-Type is still sent even though this
     * GET carries no body.
     */
    @GET("nidweb/api/passkey/v1/nudge/target")
    suspend fun getPasskeyEligibility(
        @Header("Content-Type") contentType: String = "application/json",
        @Query("action") action: String
    ): Response<PasskeyEligibilityResponse>

    @POST("nidweb/api/passkey/v1/registration/option")
    suspend fun fetchRegistrationRequestJson(
        @Header("Content-Type") contentType: String = "application/x-www-form-urlencoded"
    ): Response<RegistrationRequestJsonResponse>

    /**
     * Unlike the other three user2/help/passkey calls, this one uses GET and also sends username.
     */
    @GET("user2/help/passkey")
    suspend fun fetchRegistrationRequestJson(
        @Header("Content-Type") contentType: String = "application/x-www-form-urlencoded",
        @Query("m") m: String,
        @Query("token_help") sessionKey: String,
        @Query("username") username: String
    ): Response<RegistrationRequestJsonResponse>

    /**
     * Retrofit leaves a query parameter out when its value is null, so username and clicked may be
     * omitted, but svctype may not.
     */
    @POST("login/passkey/auth/options")
    suspend fun fetchAuthenticationRequestJson(
        @Header("Content-Type") contentType: String = "application/x-www-form-urlencoded",
        @Query("svctype") svctype: String,
        @Query("username") username: String?,
        @Query("clicked") clicked: Boolean?
    ): Response<AuthenticationRequestJsonResponse>

    @POST("user2/help/passkey")
    suspend fun fetchAuthenticationRequestJson(
        @Header("Content-Type") contentType: String = "application/x-www-form-urlencoded",
        @Query("m") m: String,
        @Query("token_help") sessionKey: String
    ): Response<AuthenticationRequestJsonFromWebResponse>

    /**
     * This overload decodes VerifyCredentialResultResponse, while the web variant decodes
     * VerifyCredentialResultFromWebResponse.
     */
    @POST("login/passkey/auth/result")
    suspend fun verifyCredential(
        @Header("Content-Type") contentType: String = "application/json",
        @Query("svctype") svctype: String,
        @Body requestBody: RequestBody
    ): Response<VerifyCredentialResultResponse>

    @POST("user2/help/passkey")
    suspend fun verifyCredential(
        @Header("Content-Type") contentType: String = "application/json",
        @Query("m") m: String,
        @Query("token_help") sessionKey: String,
        @Body requestBody: RequestBody
    ): Response<VerifyCredentialResultFromWebResponse>

    /**
     * Both enroll overloads decode the same EnrollPasskeyResultResponse, unlike the verify pair;
     * this one sends lang in place of m and token_help.
     */
    @POST("nidweb/api/passkey/v1/registration/result")
    suspend fun enrollPasskeyCredentials(
        @Header("Content-Type") contentType: String = "application/json",
        @Query("lang") lang: String,
        @Body requestBody: RequestBody
    ): Response<EnrollPasskeyResultResponse>

    @POST("user2/help/passkey")
    suspend fun enrollPasskeyCredentials(
        @Header("Content-Type") contentType: String = "application/json",
        @Query("m") m: String,
        @Query("token_help") sessionKey: String,
        @Body requestBody: RequestBody
    ): Response<EnrollPasskeyResultResponse>
}
