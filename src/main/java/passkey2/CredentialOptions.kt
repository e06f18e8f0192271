/*
 * Serializes the largeBlob inputs unchanged. AuthenticationExtensions includes them only when
 * support is non-empty.
 */
package passkey2

import org.json.JSONObject

/**
 * The "largeBlob" extension inputs.
 */
data class CredentialOptions(
    val support: String,
    val read: Boolean,
    val write: String,
) {
    fun toJson(): JSONObject = JSONObject().apply {
        put("support", support)
        put("read", read)
        put("write", write)
    }
}
