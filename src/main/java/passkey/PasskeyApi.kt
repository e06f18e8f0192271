/*
 * Declares the passkey operations. Suspending server calls take m and sessionKey, a service type,
 * or a RequestBody, and return challenge, enrollment or verification results. Credential Manager
 * helpers build create and get requests and run those flows against an activity Context. Most
 * server calls carry @Throws(PasskeyException), which makes that exception checked for Java
 * callers; Kotlin callers are not forced to catch it.
 */
package passkey

import android.content.Context
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialOption
import com.navercorp.nid.login.passkey.domain.exception.PasskeyException
import okhttp3.RequestBody
import passkey2.AuthenticationRequestJson
import passkey2.EnrollResult
import passkey2.PasskeyEligibility
import passkey2.RegistrationRequestJson
import passkey2.VerifyCredentialResult

public interface PasskeyApi {

    @Throws(PasskeyException::class)
    public suspend fun fetchPasskeyStatus(m: String, sessionKey: String): AuthenticationRequestJson

    /**
     * Not suspending, so it can be checked directly without a coroutine.
     */
    public fun isPasskeySupported(): Boolean
    /**
     * Unlike most other server calls here, this one declares no PasskeyException.
     */
    public suspend fun requestPasskeyAction(action: String): PasskeyEligibility

    @Throws(PasskeyException::class)
    public suspend fun requestPasskeyInfo(svctype: String, username: String?, clicked: Boolean?): AuthenticationRequestJson

    @Throws(PasskeyException::class)
    public suspend fun requestPasskeyRegister(m: String, sessionKey: String, requestBody: RequestBody): EnrollResult

    @Throws(PasskeyException::class)
    public suspend fun requestPasskeyAuth(m: String, sessionKey: String, requestBody: RequestBody): VerifyCredentialResult

    @Throws(PasskeyException::class)
    public suspend fun requestPasskeyLang(lang: String, requestBody: RequestBody): EnrollResult

    @Throws(PasskeyException::class)
    public suspend fun fetchPasskeyChallenge(): RegistrationRequestJson

    @Throws(PasskeyException::class)
    public suspend fun requestPasskeyVerify(svctype: String, requestBody: RequestBody): VerifyCredentialResult

    @Throws(PasskeyException::class)
    public suspend fun checkPasskeyUser(m: String, sessionKey: String, username: String): RegistrationRequestJson

    /**
     * Wraps requestJson in a CredentialOption; clientDataHash may be null.
     */
    public fun buildCreateCredentialRequest(requestJson: String, clientDataHash: ByteArray?): CredentialOption
    /**
     * Takes an activity Context because Credential Manager shows its create UI from an activity. A
     * null return is allowed, so callers must handle a missing response.
     */
    public suspend fun createPasskeyCredential(
        activityContext: Context,
        createPublicKeyCredentialRequest: CreatePublicKeyCredentialRequest,
    ): CreatePublicKeyCredentialResponse?

    public fun buildPasskeyRequest(requestJson: String): CreatePublicKeyCredentialRequest
    /**
     * Also needs an activity Context for the sign-in UI and may return null, so callers must check
     * the response before using it.
     */
    public suspend fun getPasskeyCredential(
        activityContext: Context,
        credentialRequest: GetCredentialRequest,
    ): GetCredentialResponse?


    public fun onPasskeyResult(isSuccess: Boolean)
}
