/*
 * Declares the suspend calls for credential verification, enrollment and status lookups, each
 * returning a passkey2 result type. Some calls take an OkHttp RequestBody built by the caller,
 * while others pass only query-style strings. The interface holds no state and imposes no order
 * between calls.
 */
package login.credential

import okhttp3.RequestBody
import passkey2.AuthenticationRequestJson
import passkey2.EnrollResult
import passkey2.PasskeyEligibility
import passkey2.RegistrationRequestJson
import passkey2.VerifyCredentialResult

/**
 * Implementations must be called from a coroutine, since every member is a suspend function.
 */
interface AuthService {
    suspend fun verifyCredential(
        m: String,
        sessionKey: String,
        requestBody: RequestBody
    ): VerifyCredentialResult

    suspend fun enrollCredential(
        m: String,
        sessionKey: String,
        requestBody: RequestBody
    ): EnrollResult

    suspend fun fetchLoginState(): RegistrationRequestJson

    suspend fun submitServiceRequest(
        svctype: String,
        requestBody: RequestBody
    ): VerifyCredentialResult

    suspend fun fetchUserStatus(
        m: String,
        sessionKey: String,
        username: String
    ): RegistrationRequestJson

    suspend fun fetchServiceStatus(
        svctype: String,
        username: String?,
        clicked: Boolean?
    ): AuthenticationRequestJson

    suspend fun fetchActionResult(
        action: String
    ): PasskeyEligibility

    suspend fun submitLanguageRequest(
        lang: String,
        requestBody: RequestBody
    ): EnrollResult

    suspend fun fetchAccountStatus(
        m: String,
        sessionKey: String
    ): AuthenticationRequestJson
}
