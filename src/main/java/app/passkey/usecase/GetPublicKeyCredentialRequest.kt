package app.passkey.usecase

import androidx.credentials.h_2
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import passkey.PasskeyApi
import passkey2.RegistrationRequestJson

class GetPublicKeyCredentialRequest(
    private val repository: PasskeyApi,
) {

    /**
     * Hands requestOptionsJson to the repository as the request JSON and returns the built request
     * unchanged. Nothing is parsed here.
     */
    fun createPublicKeyCredentialRequest(
        registrationRequestJson: RegistrationRequestJson,
    ) : h_2 {
        NidNelo.info(
            TAG,
            """
            invoke()
            registrationRequestJson: $registrationRequestJson
        """.trimIndent()
        )
        // Holds the whole requestOptionsJson string, not a separate challenge field.
        val challenge = registrationRequestJson.requestOptionsJson

        val createPublicKeyCredentialRequest = repository.buildPasskeyRequest(
            requestJson = challenge,
        )

        // Read only for logging. requestJson, credentialData and candidateQueryData are written as
        // *** so their contents stay out of the log.
        val clientDataHash = createPublicKeyCredentialRequest.l()
        val origin = createPublicKeyCredentialRequest.f()
        val type = createPublicKeyCredentialRequest.g()
        val displayInfo = createPublicKeyCredentialRequest.e()
        val isAutoSelectAllowed = createPublicKeyCredentialRequest.h()
        val isSystemProviderRequired = createPublicKeyCredentialRequest.i()
        val preferImmediatelyAvailableCredentials = createPublicKeyCredentialRequest.j()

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
        
        return createPublicKeyCredentialRequest
    }
    
    companion object {
        const val TAG = "GetPublicKeyCredentialRequest"
    }
}
