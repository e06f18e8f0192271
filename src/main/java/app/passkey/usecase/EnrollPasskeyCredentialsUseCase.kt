/*
 * Sends a newly created passkey to the server for enrollment along two paths: fromSdk posts with
 * the device locale, while fromWeb posts under a web session key and rejects an expired session.
 * Both build the same JSON body from two earlier results: the request id from the registration
 * request, and the credential JSON returned by passkey creation. So the caller must first fetch
 * registration options, then create the credential, then enroll. createPasskeyCredential delegates
 * to CreatePasskeyCredentialUseCase, and enrollFromSdk delegates to fromSdk.
 */
package app.passkey.usecase

import android.content.Context
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import com.navercorp.nid.core.ext.toRequestBody
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.passkey.domain.exception.PasskeyErrorType
import com.navercorp.nid.login.passkey.domain.exception.PasskeyException
import org.json.JSONObject
import passkey.PasskeyApi
import passkey2.EnrollResult
import passkey2.RegistrationRequestJson
import java.util.Locale

class EnrollPasskeyCredentialsUseCase(
    private val repository: PasskeyApi,
) {
    /**
     * 패스키 등록 - 네이티브.
     */
    internal suspend fun fromSdk(
        registrationRequestJson: RegistrationRequestJson,
        publicKeyCredentialResponse: CreatePublicKeyCredentialResponse,
    ): EnrollResult {

        NidNelo.info(
            "EnrollPasskeyCredentials",
            """
            fromSdk()
            registrationRequestJson.requestJson: ${registrationRequestJson.getRequestOptionsJson()}
            publicKeyCredentialResponse.registrationResponseJson: ${publicKeyCredentialResponse.registrationResponseJson}
        """.trimIndent()
        )
        // Locale.toString joins language and country with an underscore, for example ko_KR, rather
        // than the hyphenated ko-KR form.
        val languageTag = Locale.getDefault().toString()
        val requestId = registrationRequestJson.getRequestIdValue()
        // The credential is parsed into a JSONObject so that it nests in the body as an object,
        // not as an escaped string. Malformed JSON throws JSONException here, before any request
        // is sent.
        val credentialResponseJson = JSONObject(
            publicKeyCredentialResponse.registrationResponseJson
        )
        val requestBody = JSONObject().apply {
            put("requestId", requestId)
            put("credential", credentialResponseJson)
        }.toRequestBody()

        // The body goes to requestPasskeyLang together with the locale. The result is cast to
        // EnrollResult and returned without any of its fields being checked.
        val enrollPasskeyResult = repository.requestPasskeyLang(
            languageTag,
            requestBody,
        ) as EnrollResult

        NidNelo.info(
            "EnrollPasskeyCredentials",
            """
            fromSdk()
            enrollPasskeyResult: $enrollPasskeyResult
        """.trimIndent()
        )

        return enrollPasskeyResult
    }

    /**
     * 패스키 등록 - 웹
     */
    internal suspend fun fromWeb(
        sessionKey: String,
        registrationRequestJson: RegistrationRequestJson,
        publicKeyCredentialResponse: CreatePublicKeyCredentialResponse,
    ): EnrollResult {

        NidNelo.info(
            "EnrollPasskeyCredentials",
            """
            fromWeb()
            sessionKey : ***
        """.trimIndent()
        )
        val requestId = registrationRequestJson.getRequestIdValue()
        val credentialResponseJson = JSONObject(
            publicKeyCredentialResponse.registrationResponseJson
        )
        val requestBody = JSONObject().apply {
            put("requestId", requestId)
            put("credential", credentialResponseJson)
        }.toRequestBody()

        // The "sendRegistrationResult" label is passed along with the session key and body. As in
        // fromSdk, a result that is not an EnrollResult throws ClassCastException.
        val enrollPasskeyResult = repository.requestPasskeyRegister(
            "sendRegistrationResult",
            sessionKey,
            requestBody,
        ) as EnrollResult

        NidNelo.info(
            "EnrollPasskeyCredentials",
            """
            fromWeb()
            enrollPasskeyResult: $enrollPasskeyResult
        """.trimIndent()
        )

        // Only fromWeb checks isExpired. An expired session becomes PASSKEY_SESSION_EXPIRED
        // instead of a returned result.
        if (enrollPasskeyResult.isExpired) {
            throw PasskeyException.create(PasskeyErrorType.PASSKEY_SESSION_EXPIRED)
        }

        return enrollPasskeyResult
    }

    /** Creates the passkey for the request (as [CreatePasskeyCredentialUseCase]). */
    internal suspend fun createPasskeyCredential(
        activityContext: Context,
        createPublicKeyCredentialRequest: CreatePublicKeyCredentialRequest,
    ): CreatePublicKeyCredentialResponse = CreatePasskeyCredentialUseCase(repository)(activityContext, createPublicKeyCredentialRequest)

    /** [fromSdk]. */
    internal suspend fun enrollFromSdk(
        registrationRequestJson: RegistrationRequestJson,
        publicKeyCredentialResponse: CreatePublicKeyCredentialResponse,
    ): EnrollResult = fromSdk(registrationRequestJson, publicKeyCredentialResponse)
}
