/*
 * Holds the options for a passkey sign-in request and turns them into one JSON string with
 * org.json, where each allowed credential and the extensions add their own JSON through their
 * toJson calls. The companion builds a placeholder with blank strings, no credentials, a timeout
 * of -1 and extensions set to false or blank values.
 */
package passkey2

import org.json.JSONArray
import org.json.JSONObject

data class NidPublicKeyCredentialRequestOptions(
    val challenge: String,
    val timeout: Long,
    val rpId: String,
    val allowCredentials: List<AllowedCredential>,
    val userVerification: String,
    val extensions: AuthenticationExtensions
) {
    fun getChallengeValue(): String = challenge

    fun getCredentialList(): List<AllowedCredential> = allowCredentials

    fun getExtensionsValue(): AuthenticationExtensions = extensions

    fun getRpIdValue(): String = rpId

    fun getTimeoutValue(): Long = timeout

    fun getUserVerificationValue(): String = userVerification

    fun toJson(): String = JSONObject().apply {
        put("challenge", challenge)
        put("timeout", timeout)
        put("rpId", rpId)
        // Each allowed credential becomes one array element, in list order.
        put("allowCredentials", JSONArray(allowCredentials.map { credential -> credential.toJson() }))
        put("userVerification", userVerification)
        // The hints key is always written as an empty array, since no field holds hints.
        put("hints", JSONArray())
        put("extensions", extensions.toJson())
    }.toString()

    companion object {
        fun createEmpty(): NidPublicKeyCredentialRequestOptions {
            return NidPublicKeyCredentialRequestOptions(
                challenge = "",
                timeout = -1L,
                rpId = "",
                allowCredentials = emptyList(),
                userVerification = "",
                extensions = AuthenticationExtensions(
                    false,
                    AppIdExtension(""),
                    CredentialOptions("", false, ""),
                    false
                )
            )
        }
    }
}
