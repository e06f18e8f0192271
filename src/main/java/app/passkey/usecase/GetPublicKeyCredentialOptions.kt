/*
 * Turns the server's authentication request into a Credential Manager CredentialOption. Only the
 * request JSON is passed to the repository, which builds the option. The call is logged twice: the
 * input fields before it and the built option's fields after it. toCredentialRequest is a second
 * entry point that simply delegates to invoke, so both give the same result.
 */
package app.passkey.usecase

import androidx.credentials.CredentialOption
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import passkey.PasskeyApi
import passkey2.AuthenticationRequestJson

class GetPublicKeyCredentialOptions(
    private val repository: PasskeyApi,
) {

    operator fun invoke(
        authenticationRequestJson: AuthenticationRequestJson,
    ): CredentialOption {
        // The full request JSON is written to the log unmasked here, unlike the masked fields in
        // the registration path.
        NidNelo.info(
            TAG,
            """
            invoke()
            authenticationRequestJson.success: ${authenticationRequestJson.success}
            authenticationRequestJson.requestId: ${authenticationRequestJson.requestId}
            authenticationRequestJson.requestJson: ${authenticationRequestJson.requestJson}
        """.trimIndent()
        )

        val requestJson = authenticationRequestJson.requestJson

        // The option is built from the request JSON alone, with the second argument left null; the
        // requestId and success fields are used only for logging.
        val publicKeyCredentialOption = repository.buildCreateCredentialRequest(
            requestJson,
            null,
        )

        // These locals are read only to be logged below. Nothing is checked or changed, so the
        // repository's object is returned exactly as built.
        val type = publicKeyCredentialOption.type
        val requestData = publicKeyCredentialOption.requestData
        val candidateQueryData = publicKeyCredentialOption.candidateQueryData
        val isSystemProviderRequired = publicKeyCredentialOption.isSystemProviderRequired
        val allowedProviders = publicKeyCredentialOption.allowedProviders
        val isAutoSelectAllowed = publicKeyCredentialOption.isAutoSelectAllowed
        val typePriorityHint = publicKeyCredentialOption.typePriorityHint

        NidNelo.info(
            TAG,
            """
            invoke()
            publicKeyCredentialOption.type: $type
            publicKeyCredentialOption.requestData: $requestData
            publicKeyCredentialOption.candidateQueryData: $candidateQueryData
            publicKeyCredentialOption.isSystemProviderRequired: $isSystemProviderRequired
            publicKeyCredentialOption.isAutoSelectAllowed: $isAutoSelectAllowed
            publicKeyCredentialOption.allowedProviders: $allowedProviders
            publicKeyCredentialOption.typePriorityHint: $typePriorityHint
        """.trimIndent()
        )
        // No validation happens here, so a malformed request JSON surfaces only as whatever the
        // repository call throws.
        return publicKeyCredentialOption
    }

    /** The option for the request the server gave ([invoke]). */
    fun toCredentialRequest(authenticationRequestJson: AuthenticationRequestJson): CredentialOption =
        invoke(authenticationRequestJson)

    companion object {
        private const val TAG = "GetPublicKeyCredentialOptions"
    }
}
