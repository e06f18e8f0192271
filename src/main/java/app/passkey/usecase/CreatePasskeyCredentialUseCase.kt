/*
 * Creates a passkey by handing an Android Credential Manager public-key creation request to the
 * PasskeyApi repository, logging the request before the call and the returned data and type after
 * it. The result feeds registration: EnrollPasskeyCredentialsUseCase wraps this class and sends
 * the response's registration JSON to the server.
 */
package app.passkey.usecase

import android.content.Context
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import passkey.PasskeyApi

class CreatePasskeyCredentialUseCase(
    private val repository: PasskeyApi,
) {
    /**
     * 패스키 생성.
     */
    internal suspend operator fun invoke(
        activityContext: Context,
        createPublicKeyCredentialRequest: CreatePublicKeyCredentialRequest,
    ): CreatePublicKeyCredentialResponse {

        NidNelo.info(
            "CreatePasskeyCredential",
            """
            invoke()
            createPublicKeyCredentialRequest: $createPublicKeyCredentialRequest
        """.trimIndent()
        )

        // The repository result is cast with as, so any other returned type throws
        // ClassCastException instead of reaching the caller.
        val createPublicKeyCredentialResponse = repository.createPasskeyCredential(
            activityContext = activityContext,
            createPublicKeyCredentialRequest = createPublicKeyCredentialRequest,
        ) as CreatePublicKeyCredentialResponse

        NidNelo.info(
            "CreatePasskeyCredential",
            """
            invoke()
            createPublicKeyCredentialResponse.data : ${createPublicKeyCredentialResponse.data}
            createPublicKeyCredentialResponse.type : ${createPublicKeyCredentialResponse.type}
        """.trimIndent()
        )

        return createPublicKeyCredentialResponse
    }
}
