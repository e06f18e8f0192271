/*
 * Declares the platform credential operations: checking availability, building create and get
 * requests from JSON strings, running them against an activity context, and reporting the outcome.
 * Builders produce the request objects that the suspend calls then consume.
 */
package login.credential

import android.content.Context
import android.content.pm.PackageManager
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialOption
import org.json.JSONException

interface CredentialProvider {
    fun isAvailable(): Boolean

    /**
     * The activity context is required so the system credential UI can be shown over it.
     */
    @Throws(PackageManager.NameNotFoundException::class, JSONException::class)
    suspend fun createCredential(
        activityContext: Context,
        credentialRequest: GetCredentialRequest
    ): GetCredentialResponse

    fun buildCreatePublicKeyRequest(requestJson: String): CreatePublicKeyCredentialRequest

    @Throws(PackageManager.NameNotFoundException::class)
    suspend fun createPublicKeyCredential(
        activityContext: Context,
        createPublicKeyCredentialRequest: CreatePublicKeyCredentialRequest
    ): CreatePublicKeyCredentialResponse

    /**
     * The returned option is meant to be placed in a GetCredentialRequest. The clientDataHash may
     * be null.
     */
    fun buildGetCredentialRequest(requestJson: String, clientDataHash: ByteArray?): CredentialOption
    /**
     * Receives only a success flag, not the credential itself.
     */
    fun onAuthResult(isSuccess: Boolean)
}
