/*
 * Adapts Credential Manager to the CredentialProvider contract for passkeys. Retrieval and
 * creation calls go straight to the injected CredentialManager, and the request builders wrap the
 * given JSON. A stored preference flag records the last authentication outcome so that isAvailable
 * can report it.
 */
package app.passkey

import android.content.Context
import android.content.pm.PackageManager
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPublicKeyCredentialOption
import com.navercorp.nid.preference.DorvoTecPreferenceManager
import login.credential.CredentialProvider
import org.json.JSONException

class PasskeyCredentialRepository(
    private val credentialManager: CredentialManager
) : CredentialProvider {

    /**
     * Reports the flag written by onAuthResult, so availability follows the last authentication
     * result.
     */
    override fun isAvailable(): Boolean {
        return DorvoTecPreferenceManager.isPasskeySucceed()
    }

    @Throws(PackageManager.NameNotFoundException::class, JSONException::class)
    override suspend fun createCredential(
        activityContext: Context,
        credentialRequest: GetCredentialRequest
    ): GetCredentialResponse {
        // Retrieves an existing credential through getCredential, passing the activity context
        // through as given.
        return credentialManager.getCredential(activityContext, credentialRequest)
    }

    override fun buildCreatePublicKeyRequest(requestJson: String): CreatePublicKeyCredentialRequest {
        return CreatePublicKeyCredentialRequest(
            requestJson = requestJson
        )
    }

    override fun onAuthResult(isSuccess: Boolean) {
        DorvoTecPreferenceManager.setPasskeySucceed(isSuccess)
    }

    override fun buildGetCredentialRequest(
        requestJson: String,
        clientDataHash: ByteArray?
    ): CredentialOption {
        // A null clientDataHash is passed unchanged into the option.
        return GetPublicKeyCredentialOption(
            requestJson = requestJson,
            clientDataHash = clientDataHash
        )
    }

    @Throws(PackageManager.NameNotFoundException::class)
    override suspend fun createPublicKeyCredential(
        activityContext: Context,
        createPublicKeyCredentialRequest: CreatePublicKeyCredentialRequest
    ): CreatePublicKeyCredentialResponse {
        // The cast assumes a public-key request yields a public-key response. Any other response
        // type throws ClassCastException.
        return credentialManager.createCredential(activityContext, createPublicKeyCredentialRequest) as CreatePublicKeyCredentialResponse
    }
}
