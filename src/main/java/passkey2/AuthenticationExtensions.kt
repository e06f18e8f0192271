/*
 * Serializes the extension inputs to JSON and always writes credProps and uvm.
 */
package passkey2

import org.json.JSONObject

/**
 * WebAuthn client extension inputs of a passkey request.
 */
data class AuthenticationExtensions(
    val credProps: Boolean,
    val appId: AppIdExtension,
    val largeBlob: CredentialOptions,
    val uvm: Boolean,
) {
    fun toJson(): JSONObject = JSONObject().apply {
        put("credProps", credProps)
        // An empty id or an empty support leaves appid or largeBlob out of the JSON rather than
        // sending an empty value.
        if (appId.id.isNotEmpty()) put("appid", appId.id)
        if (largeBlob.support.isNotEmpty()) put("largeBlob", largeBlob.toJson())
        put("uvm", uvm)
    }
}
