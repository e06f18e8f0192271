/*
 * Serves AuthService by forwarding each call to the injected PasskeyApi, running it inside
 * handleApi, and turning the response into a passkey2 model through a PasskeyMapper function. Two
 * endpoints each serve two methods with different argument sets: enrollPasskeyCredentials for
 * enroll and language calls, verifyCredential for verify and service calls. Methods that pass m
 * and sessionKey to the verify and authentication-request calls use the mapper's FromWeb variants.
 * The class keeps no state of its own besides api.
 */
package login.passkey.remote

import app.passkey.api.PasskeyApi
import com.navercorp.nid.base.network.response.handleApi
import login.credential.AuthService
import okhttp3.RequestBody
import passkey.mapping.PasskeyMapper
import passkey2.AuthenticationRequestJson
import passkey2.EnrollResult
import passkey2.PasskeyEligibility
import passkey2.RegistrationRequestJson
import passkey2.VerifyCredentialResult

class PasskeyRemoteDataSource(
    internal val api: PasskeyApi
) : AuthService {

    override suspend fun enrollCredential(
        m: String,
        sessionKey: String,
        requestBody: RequestBody
    ): EnrollResult = handleApi {
        api.enrollPasskeyCredentials(m = m, sessionKey = sessionKey, requestBody = requestBody)
    }.let { PasskeyMapper.mapEnrollResult(it) }

    override suspend fun submitLanguageRequest(
        lang: String,
        requestBody: RequestBody
    ): EnrollResult = handleApi {
        // Reaches the same enroll endpoint as enrollCredential but sends only lang, without m or
        // sessionKey, and maps with the same function.
        api.enrollPasskeyCredentials(lang = lang, requestBody = requestBody)
    }.let { PasskeyMapper.mapEnrollResult(it) }

    override suspend fun fetchAccountStatus(
        m: String,
        sessionKey: String
    ): AuthenticationRequestJson = handleApi {
        // The m/sessionKey path maps with mapAuthenticationRequestFromWeb, while
        // fetchServiceStatus maps the same endpoint's response with mapAuthenticationRequest.
        api.fetchAuthenticationRequestJson(m = m, sessionKey = sessionKey)
    }.let { PasskeyMapper.mapAuthenticationRequestFromWeb(it) }

    override suspend fun verifyCredential(
        m: String,
        sessionKey: String,
        requestBody: RequestBody
    ): VerifyCredentialResult = handleApi {
        api.verifyCredential(m = m, sessionKey = sessionKey, requestBody = requestBody)
    }.let { PasskeyMapper.mapVerifyResultFromWeb(it) }

    override suspend fun submitServiceRequest(
        svctype: String,
        requestBody: RequestBody
    ): VerifyCredentialResult = handleApi {
        // Unlike verifyCredential, this svctype path maps with mapVerifyResult rather than the
        // FromWeb variant.
        api.verifyCredential(svctype = svctype, requestBody = requestBody)
    }.let { PasskeyMapper.mapVerifyResult(it) }

    override suspend fun fetchServiceStatus(
        svctype: String,
        username: String?,
        clicked: Boolean?
    ): AuthenticationRequestJson = handleApi {
        // The nullable username and clicked are handed to the API unchanged.
        api.fetchAuthenticationRequestJson(svctype = svctype, username = username, clicked = clicked)
    }.let { PasskeyMapper.mapAuthenticationRequest(it) }

    override suspend fun fetchLoginState(): RegistrationRequestJson = handleApi {
        api.fetchRegistrationRequestJson()
    }.let { PasskeyMapper.mapRegistrationRequest(it) }

    override suspend fun fetchActionResult(
        action: String
    ): PasskeyEligibility = handleApi {
        api.getPasskeyEligibility(action = action)
    }.let { PasskeyMapper.mapEligibility(it) }

    override suspend fun fetchUserStatus(
        m: String,
        sessionKey: String,
        username: String
    ): RegistrationRequestJson = handleApi {
        // Shares mapRegistrationRequest with fetchLoginState but adds m, sessionKey and username
        // to the call.
        api.fetchRegistrationRequestJson(m = m, sessionKey = sessionKey, username = username)
    }.let { PasskeyMapper.mapRegistrationRequest(it) }
}
