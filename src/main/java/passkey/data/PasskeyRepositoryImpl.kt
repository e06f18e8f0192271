/*
 * Puts an on-device CredentialProvider and a server AuthService behind PasskeyApi and turns their
 * failures into PasskeyException values tagged with a PasskeyErrorType. Server calls report a
 * failure as PASSKEY_AUTHENTICATION_FAILED or PASSKEY_CREATION_FAILED, depending on the flow each
 * call belongs to. The on-device get and create calls also sort cancellation and DOM exceptions
 * into CANCELLATION. Three methods recover instead of throwing: isPasskeySupported answers false,
 * onPasskeyResult drops the error and requestPasskeyAction returns an ineligible result. The class
 * keeps no state beyond the two injected sources, so calls need no fixed order here.
 */
package passkey.data

import android.content.Context
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.CredentialOption
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException
import com.navercorp.nid.login.passkey.domain.exception.PasskeyErrorType
import com.navercorp.nid.login.passkey.domain.exception.PasskeyException
import login.credential.AuthService
import login.credential.CredentialProvider
import okhttp3.RequestBody
import passkey.PasskeyApi
import passkey2.AuthenticationRequestJson
import passkey2.EnrollResult
import passkey2.PasskeyEligibility
import passkey2.RegistrationRequestJson
import passkey2.VerifyCredentialResult

/**
 * Each override is a single delegation wrapped in try/catch, and the catch catches Throwable, so
 * errors as well as exceptions are turned into the domain result.
 */
class PasskeyRepositoryImpl(
    private val localSource: CredentialProvider,
    private val remoteService: AuthService,
) : PasskeyApi {
    override suspend fun requestPasskeyAuth(
        s: String,
        sessionKey: String,
        requestBody: RequestBody
    ): VerifyCredentialResult =
        try {
            remoteService.verifyCredential(
                m = s,
                sessionKey = sessionKey,
                requestBody = requestBody
            )
        } catch (cause: Throwable) {
            // Only the error type reaches the caller here, and the original cause is dropped,
            // unlike checkPasskeyUser, which attaches the cause and its stack trace.
            val errorType = PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED
            throw PasskeyException.create(errorType)
        }

    override suspend fun requestPasskeyRegister(
        s: String,
        sessionKey: String,
        requestBody: RequestBody
    ): EnrollResult = try {
        remoteService.enrollCredential(s, sessionKey, requestBody)
    } catch (cause: Throwable) {
        val errorType = PasskeyErrorType.PASSKEY_CREATION_FAILED
        throw PasskeyException.create(errorType)
    }

    /**
     * Although it is used for the challenge, the call goes to fetchLoginState with no arguments,
     * and any failure is reported as a creation failure.
     */
    override suspend fun fetchPasskeyChallenge(): RegistrationRequestJson = try {
        remoteService.fetchLoginState()
    } catch (cause: Throwable) {
        val errorType = PasskeyErrorType.PASSKEY_CREATION_FAILED
        throw PasskeyException.create(errorType)
    }

    override suspend fun requestPasskeyVerify(
        svctype: String,
        requestBody: RequestBody
    ): VerifyCredentialResult = try {
        remoteService.submitServiceRequest(svctype, requestBody)
    } catch (cause: Throwable) {
        val errorType = PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED
        throw PasskeyException.create(errorType)
    }

    override suspend fun checkPasskeyUser(
        s: String,
        sessionKey: String,
        username: String
    ): RegistrationRequestJson =
        try {
            remoteService.fetchUserStatus(
                m = s,
                sessionKey = sessionKey,
                username = username
            )
        } catch (cause: Throwable) {
            // The cause and its stack trace go into the exception, so the caller can still see
            // where the server call failed.
            val stackTrace = cause.stackTrace
            val errorType = PasskeyErrorType.PASSKEY_CREATION_FAILED
            throw PasskeyException.create(errorType, cause, stackTrace)
        }

    /**
     * Any failure while checking availability counts as "not supported", so callers get a plain
     * Boolean and never an exception.
     */
    override fun isPasskeySupported(): Boolean =
        try {
            localSource.isAvailable()
        } catch (cause: Throwable) {
            false
        }

    override suspend fun getPasskeyCredential(
        activityContext: Context,
        credentialRequest: GetCredentialRequest
    ): GetCredentialResponse = try {
        localSource.createCredential(activityContext, credentialRequest)
    } catch (cause: Throwable) {
        // A user cancellation and a public-key DOM error both become CANCELLATION, so callers
        // cannot tell them apart. Every other failure becomes an authentication failure without
        // its cause.
        when (cause) {
            is GetCredentialCancellationException,
            is GetPublicKeyCredentialDomException -> {
                throw PasskeyException.create(PasskeyErrorType.CANCELLATION)
            }

            else -> {
                val errorType = PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED
                throw PasskeyException.create(errorType)
            }
        }
    }

    /**
     * Builds the platform create request from the JSON string. If the JSON is rejected, the
     * failure is wrapped as a creation failure that keeps the cause.
     */
    override fun buildPasskeyRequest(requestJson: String): CreatePublicKeyCredentialRequest =
        try {
            localSource.buildCreatePublicKeyRequest(requestJson)
        } catch (cause: Throwable) {
            val stackTrace = cause.stackTrace
            val errorType = PasskeyErrorType.PASSKEY_CREATION_FAILED
            throw PasskeyException.create(errorType, cause, stackTrace)
        }

    /**
     * Any failure while reporting the outcome to the local source is ignored, so reporting never
     * breaks the caller's flow.
     */
    override fun onPasskeyResult(isSuccess: Boolean) {
        try {
            localSource.onAuthResult(isSuccess)
        } catch (cause: Throwable) {
            // Exception suppressed
        }
    }

    override suspend fun requestPasskeyInfo(
        svctype: String,
        username: String?,
        clicked: Boolean?,
    ): AuthenticationRequestJson = try {
        // username and clicked may be null and are passed to the server unchanged.
        remoteService.fetchServiceStatus(svctype, username, clicked)
    } catch (cause: Throwable) {
        val errorType = PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED
        throw PasskeyException.create(errorType)
    }

    override suspend fun requestPasskeyAction(action: String): PasskeyEligibility = try {
        remoteService.fetchActionResult(action)
    } catch (cause: Throwable) {
        // A failed call is treated as ineligible: PasskeyEligibility(false) is returned, so this
        // method does not throw.
        val isSupported = false
        PasskeyEligibility(isSupported)
    }

    override suspend fun requestPasskeyLang(
        lang: String,
        requestBody: RequestBody
    ): EnrollResult = try {
        remoteService.submitLanguageRequest(lang, requestBody)
    } catch (cause: Throwable) {
        val stackTrace = cause.stackTrace
        val errorType = PasskeyErrorType.PASSKEY_CREATION_FAILED
        throw PasskeyException.create(errorType, cause, stackTrace)
    }

    /**
     * Delegates to buildGetCredentialRequest. A null clientDataHash is passed through as is, and
     * failures are reported as authentication failures without the cause.
     */
    override fun buildCreateCredentialRequest(
        requestJson: String,
        clientDataHash: ByteArray?
    ): CredentialOption =
        try {
            localSource.buildGetCredentialRequest(requestJson, clientDataHash)
        } catch (cause: Throwable) {
            val errorType = PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED
            throw PasskeyException.create(errorType)
        }

    override suspend fun createPasskeyCredential(
        activityContext: Context,
        createPublicKeyCredentialRequest: CreatePublicKeyCredentialRequest
    ): CreatePublicKeyCredentialResponse = try {
        localSource.createPublicKeyCredential(activityContext, createPublicKeyCredentialRequest)
    } catch (cause: Throwable) {
        // Works like getPasskeyCredential's mapping, except that both branches keep the cause and
        // its stack trace. A cancellation or DOM error becomes CANCELLATION, and anything else
        // becomes a creation failure.
        when (cause) {
            is CreateCredentialCancellationException,
            is CreatePublicKeyCredentialDomException -> {
                val errorType = PasskeyErrorType.CANCELLATION
                throw PasskeyException.create(errorType, cause, cause.stackTrace)
            }

            else -> {
                val errorType = PasskeyErrorType.PASSKEY_CREATION_FAILED
                throw PasskeyException.create(errorType, cause, cause.stackTrace)
            }
        }
    }

    override suspend fun fetchPasskeyStatus(
        s: String,
        sessionKey: String
    ): AuthenticationRequestJson =
        try {
            // Reads the account status for the given s and sessionKey. Any failure becomes an
            // authentication failure without the original cause.
            remoteService.fetchAccountStatus(
                m = s,
                sessionKey = sessionKey
            )
        } catch (cause: Throwable) {
            val errorType = PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED
            throw PasskeyException.create(errorType)
        }
}
