/*
 * Asks for an existing passkey to sign in with. The single CredentialOption is wrapped in a
 * GetCredentialRequest and passed, with the activity context, to the repository's
 * getPasskeyCredential, and the GetCredentialResponse comes back unchanged. The option's fields
 * are logged before the call, and the returned credential's type and data after it.
 * getPasskeyCredential is an alias for invoke.
 */
package app.passkey.usecase

import android.content.Context
import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import passkey.PasskeyApi

class GetPasskeyCredentialUseCase(
    private val repository: PasskeyApi,
) {
    /**
     * 패스키 인증 요청.
     */
    internal suspend operator fun invoke(
        activityContext: Context,
        credentialOptions: CredentialOption,
    ): GetCredentialResponse {
        NidNelo.info(
            "GetPasskeyCredential",
            """
            invoke()
            credentialOptions.type: ${credentialOptions.type}
            credentialOptions.requestData: ${credentialOptions.requestData}
            credentialOptions.candidateQueryData: ${credentialOptions.candidateQueryData}
            credentialOptions.isSystemProviderRequired: ${credentialOptions.isSystemProviderRequired}
            credentialOptions.isAutoSelectAllowed: ${credentialOptions.isAutoSelectAllowed}
            credentialOptions.allowedProviders: ${credentialOptions.allowedProviders}
            credentialOptions.typePriorityHint: ${credentialOptions.typePriorityHint}
        """.trimIndent()
        )

        // The request always carries exactly this one option.
        val getCredRequest = GetCredentialRequest(
            credentialOptions = listOf(credentialOptions)
        )

        // A result that is not a GetCredentialResponse throws ClassCastException, and the
        // credential is returned without its type being checked.
        val credentialResponse = repository.getPasskeyCredential(
            activityContext,
            getCredRequest
        ) as GetCredentialResponse

        NidNelo.info(
            "GetPasskeyCredential", """
            invoke()
            credentialResponse.credential.type: ${credentialResponse.credential.type}
            credentialResponse.credential.data: ${credentialResponse.credential.data}
        """.trimIndent()
        )

        return credentialResponse
    }

    /** [invoke]. */
    internal suspend fun getPasskeyCredential(activityContext: Context, credentialOptions: CredentialOption): GetCredentialResponse =
        invoke(activityContext, credentialOptions)
}
