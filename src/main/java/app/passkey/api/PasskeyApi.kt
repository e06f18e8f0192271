package app.passkey.api

import com.navercorp.nid.login.passkey.data.remote.dto.AuthenticationRequestJsonFromWebResponse
import com.navercorp.nid.login.passkey.data.remote.dto.AuthenticationRequestJsonResponse
import com.navercorp.nid.login.passkey.data.remote.dto.EnrollPasskeyResultResponse
import com.navercorp.nid.login.passkey.data.remote.dto.PasskeyEligibilityResponse
import com.navercorp.nid.login.passkey.data.remote.dto.RegistrationRequestJsonResponse
import com.navercorp.nid.login.passkey.data.remote.dto.VerifyCredentialResultFromWebResponse
import com.navercorp.nid.login.passkey.data.remote.dto.VerifyCredentialResultResponse
import restapi.BodyParam
import restapi.GetRequest
import restapi.HeaderParam
import restapi.PostRequest
import restapi.QueryParam
import okhttp3.RequestBody
import retrofit2.Response

/**
 * Overloads that take m and token_help all call user2/help/passkey and differ only in HTTP method,
 * body and response type. The other overloads use the login and nidweb paths.
 */
interface PasskeyApi {
    /**
     * contentType comes first and has a default, so callers that skip it must name action and the
     * other arguments.
     */
    @GetRequest("nidweb/api/passkey/v1/nudge/target")
    suspend fun getPasskeyEligibility(
        @HeaderParam("Content-Type") contentType: String = "application/json",
        @QueryParam("action") action: String
    ): Response<PasskeyEligibilityResponse>

    @PostRequest("nidweb/api/passkey/v1/registration/option")
    suspend fun fetchRegistrationRequestJson(
        @HeaderParam("Content-Type") contentType: String = "application/x-www-form-urlencoded"
    ): Response<RegistrationRequestJsonResponse>

    /**
     * This is the only GET on user2/help/passkey; the other overloads on that path are POSTs.
     */
    @GetRequest("user2/help/passkey")
    suspend fun fetchRegistrationRequestJson(
        @HeaderParam("Content-Type") contentType: String = "application/x-www-form-urlencoded",
        @QueryParam("m") m: String,
        @QueryParam("token_help") sessionKey: String,
        @QueryParam("username") username: String
    ): Response<RegistrationRequestJsonResponse>

    /**
     * username and clicked are nullable, so callers can leave them unset.
     */
    @PostRequest("login/passkey/auth/options")
    suspend fun fetchAuthenticationRequestJson(
        @HeaderParam("Content-Type") contentType: String = "application/x-www-form-urlencoded",
        @QueryParam("svctype") svctype: String,
        @QueryParam("username") username: String?,
        @QueryParam("clicked") clicked: Boolean?
    ): Response<AuthenticationRequestJsonResponse>

    @PostRequest("user2/help/passkey")
    suspend fun fetchAuthenticationRequestJson(
        @HeaderParam("Content-Type") contentType: String = "application/x-www-form-urlencoded",
        @QueryParam("m") m: String,
        @QueryParam("token_help") sessionKey: String
    ): Response<AuthenticationRequestJsonFromWebResponse>

    /**
     * requestBody is sent as given, so it must already hold JSON that matches the default
     * Content-Type.
     */
    @PostRequest("login/passkey/auth/result")
    suspend fun verifyCredential(
        @HeaderParam("Content-Type") contentType: String = "application/json",
        @QueryParam("svctype") svctype: String,
        @BodyParam requestBody: RequestBody
    ): Response<VerifyCredentialResultResponse>

    @PostRequest("user2/help/passkey")
    suspend fun verifyCredential(
        @HeaderParam("Content-Type") contentType: String = "application/json",
        @QueryParam("m") m: String,
        @QueryParam("token_help") sessionKey: String,
        @BodyParam requestBody: RequestBody
    ): Response<VerifyCredentialResultFromWebResponse>

    /**
     * Both enroll overloads return the same EnrollPasskeyResultResponse type, unlike verify and
     * authentication, whose web variants use their own DTOs.
     */
    @PostRequest("nidweb/api/passkey/v1/registration/result")
    suspend fun enrollPasskeyCredentials(
        @HeaderParam("Content-Type") contentType: String = "application/json",
        @QueryParam("lang") lang: String,
        @BodyParam requestBody: RequestBody
    ): Response<EnrollPasskeyResultResponse>

    @PostRequest("user2/help/passkey")
    suspend fun enrollPasskeyCredentials(
        @HeaderParam("Content-Type") contentType: String = "application/json",
        @QueryParam("m") m: String,
        @QueryParam("token_help") sessionKey: String,
        @BodyParam requestBody: RequestBody
    ): Response<EnrollPasskeyResultResponse>
}
