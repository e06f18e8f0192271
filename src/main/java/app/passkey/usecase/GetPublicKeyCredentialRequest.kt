/*
 * Builds a CreatePublicKeyCredentialRequest for passkey registration. It takes the options JSON
 * out of the server's registration response and has the repository build the request from it.
 * Selected fields of the result are logged, and requestJson, credentialData and candidateQueryData
 * are replaced by "***" so they never reach the log. The request is returned unchanged, and
 * toCredentialRequest is a second entry point that delegates to createPublicKeyCredentialRequest.
 */
package app.passkey.usecase

import androidx.credentials.CreatePublicKeyCredentialRequest
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import passkey.PasskeyApi
import passkey2.RegistrationRequestJson

class GetPublicKeyCredentialRequest(
    private val repository: PasskeyApi,
) {

    fun createPublicKeyCredentialRequest(
        registrationRequestJson: RegistrationRequestJson,
    ) : CreatePublicKeyCredentialRequest {
        // The whole registration response object is logged through its string form, so its
        // contents depend on that type's toString.
        NidNelo.info(
            TAG,
            """
            invoke()
            registrationRequestJson: $registrationRequestJson
        """.trimIndent()
        )
        // Only this extracted value goes to the repository; no other part of the registration
        // response is used to build the request.
        val challenge = registrationRequestJson.getRequestOptionsJson()

        // Any failure from the repository, such as a rejected options JSON, propagates to the
        // caller without being caught or logged here.
        val createPublicKeyCredentialRequest = repository.buildPasskeyRequest(
            challenge,
        )

        // Only fields that are safe to print are read into locals. The masked fields are never
        // read, so changing the log below cannot leak them by accident.
        val clientDataHash = createPublicKeyCredentialRequest.clientDataHash
        val origin = createPublicKeyCredentialRequest.origin
        val type = createPublicKeyCredentialRequest.type
        val displayInfo = createPublicKeyCredentialRequest.displayInfo
        val isAutoSelectAllowed = createPublicKeyCredentialRequest.isAutoSelectAllowed
        val isSystemProviderRequired = createPublicKeyCredentialRequest.isSystemProviderRequired
        val preferImmediatelyAvailableCredentials = createPublicKeyCredentialRequest.preferImmediatelyAvailableCredentials

        NidNelo.info(
            TAG,
            """
            invoke()
            createPublicKeyCredentialRequest.requestJson : ***
            createPublicKeyCredentialRequest.clientDataHash : $clientDataHash
            createPublicKeyCredentialRequest.credentialData : ***
            createPublicKeyCredentialRequest.origin : $origin
            createPublicKeyCredentialRequest.type : $type
            createPublicKeyCredentialRequest.candidateQueryData : ***
            createPublicKeyCredentialRequest.displayInfo : $displayInfo
            createPublicKeyCredentialRequest.isAutoSelectAllowed : $isAutoSelectAllowed
            createPublicKeyCredentialRequest.isSystemProviderRequired : $isSystemProviderRequired
            createPublicKeyCredentialRequest.preferImmediatelyAvailableCredentials : $preferImmediatelyAvailableCredentials
        """.trimIndent()
        )
        
        // The returned object is the one the repository built, so its fields match the logged
        // values.
        return createPublicKeyCredentialRequest
    }
    
    /** The creation request for the server's options ([createPublicKeyCredentialRequest]). */
    fun toCredentialRequest(registrationRequestJson: RegistrationRequestJson): CreatePublicKeyCredentialRequest =
        createPublicKeyCredentialRequest(registrationRequestJson)

    companion object {
        const val TAG = "GetPublicKeyCredentialRequest"
    }
}
