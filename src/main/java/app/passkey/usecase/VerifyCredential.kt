/*
 * Sends a Credential Manager sign-in result to the server for verification. Both paths build a
 * JSON body from username, inputId, the server's requestId and the credential JSON. verifyFromSdk
 * posts it through requestPasskeyVerify with service type "131072" and throws unless the result is
 * successful with status NONE. verifyFromWeb sends it with a session key through
 * requestPasskeyAuth and throws only on a timeout. The two-argument overload calls verifyFromSdk
 * with username and inputId left null.
 */
package app.passkey.usecase

import androidx.credentials.GetCredentialResponse
import androidx.credentials.PublicKeyCredential
import com.navercorp.nid.core.ext.toRequestBody
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.passkey.domain.exception.PasskeyErrorType
import com.navercorp.nid.login.passkey.domain.exception.PasskeyException
import com.navercorp.nid.login.passkey.domain.vo.PasskeyStatus
import org.json.JSONObject
import passkey.PasskeyApi
import passkey2.AuthenticationRequestJson
import passkey2.VerifyCredentialResult

class VerifyCredential(
    private val repository: PasskeyApi,
) {

    suspend fun verifyFromSdk(
        username: String? = null,
        inputId: String? = null,
        authenticationRequestJson: AuthenticationRequestJson,
        credentialResponse: GetCredentialResponse,
    ): VerifyCredentialResult {
        NidNelo.info(
            TAG,
            """
            fromSdk()
            authenticationRequestJson.success: ${authenticationRequestJson.success}
            authenticationRequestJson.status: ${authenticationRequestJson.status}
            authenticationRequestJson.requestJson: ${authenticationRequestJson.requestJson}
            credentialResponse.credential.type: ${credentialResponse.credential.type}
            credentialResponse.credential.data: ${credentialResponse.credential.data}
        """.trimIndent()
        )

        val requestId = authenticationRequestJson.requestId
        // Only a PublicKeyCredential supplies its authentication response as the credential JSON.
        val credential = if (credentialResponse.credential is PublicKeyCredential) {
            // The JSONObject constructor throws JSONException if the response string is not valid
            // JSON, and that exception reaches the caller.
            JSONObject((credentialResponse.credential as PublicKeyCredential).authenticationResponseJson)
        } else {
            // Any other credential type gives an empty object, so the server receives
            // "credential": {} and decides the outcome itself.
            JSONObject()
        }
        val requestBody = JSONObject().apply {
            // With org.json, putting a null value removes the key, so a null username or inputId
            // is left out of the body rather than sent as null.
            put("username", username)
            put("inputId", inputId)
            put("requestId", requestId)
            put("credential", credential)
            // The same service type string is also passed as the first argument of
            // requestPasskeyVerify below.
            put("svctype", "131072")
        }.toRequestBody()

        return repository.requestPasskeyVerify(
            "131072",
            requestBody
        ).also {
            // The result is logged before the checks, so a failing verification still appears in
            // the log.
            NidNelo.info(TAG, "\n            fromSdk()\n            verifyCredentialResult: $it\n        ".trimIndent())
            // A status other than NONE fails first, even if the result reports success. A NONE
            // status fails only when isSuccessful is false. Both cases throw the same
            // PASSKEY_AUTHENTICATION_FAILED, so callers cannot tell them apart, and only NONE with
            // success is returned.
            when {
                it.getPasskeyStatusValue() != PasskeyStatus.NONE -> {
                    throw PasskeyException.create(PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED)
                }

                it.isSuccessful().not() -> {
                    throw PasskeyException.create(PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED)
                }
            }
        }
    }

    suspend fun verifyFromWeb(
        sessionKey: String,
        username: String? = null,
        inputId: String? = null,
        authenticationRequestJson: AuthenticationRequestJson,
        credentialResponse: GetCredentialResponse,
    ): VerifyCredentialResult {
        NidNelo.info(
            TAG,
            """
            fromWeb()
            sessionKey : ***
            authenticationRequestJson.success: ${authenticationRequestJson.success}
            authenticationRequestJson.status: ${authenticationRequestJson.status}
            authenticationRequestJson.requestJson: ${authenticationRequestJson.requestJson}
            credentialResponse.credential.type: ${credentialResponse.credential.type}
            credentialResponse.credential.data: ${credentialResponse.credential.data}
        """.trimIndent()
        )

        val requestId = authenticationRequestJson.requestId
        val credential = if (credentialResponse.credential is PublicKeyCredential) {
            JSONObject((credentialResponse.credential as PublicKeyCredential).authenticationResponseJson)
        } else {
            JSONObject()
        }
        // Unlike the SDK path, this body has no "svctype" field.
        val requestBody = JSONObject().apply {
            put("username", username)
            put("inputId", inputId)
            put("requestId", requestId)
            put("credential", credential)
        }.toRequestBody()

        // The action name and the session key go with the body, which ties this result to the web
        // session the caller holds.
        val response = repository.requestPasskeyAuth(
            "sendAuthenticationResult",
            sessionKey,
            requestBody
        )
        NidNelo.info(TAG, "\n            fromWeb()\n            response : $response\n        ".trimIndent())
        // Only a timeout is turned into an exception here. Any other unsuccessful response is
        // returned for the caller to inspect, with no status or success check as in verifyFromSdk.
        if (response.isTimedOut()) {
            throw PasskeyException.create(PasskeyErrorType.PASSKEY_SESSION_EXPIRED)
        }
        return response
    }

    /** [verifyFromSdk] for the request the server gave and the credential answering it. */
    suspend fun verifyFromSdk(
        deleteRegisterInfo: AuthenticationRequestJson,
        checkAuthenticationInfo: GetCredentialResponse,
    ): VerifyCredentialResult =
        verifyFromSdk(authenticationRequestJson = deleteRegisterInfo, credentialResponse = checkAuthenticationInfo)

    companion object {
        private const val TAG = "VerifyCredential"
    }
}
