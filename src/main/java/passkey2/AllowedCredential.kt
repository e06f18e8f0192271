package passkey2

import org.json.JSONArray
import org.json.JSONObject

/**
 * A credential the server allows or excludes (WebAuthn PublicKeyCredentialDescriptor).
 */
data class AllowedCredential(
    val type: String,
    val id: String,
    val transports: List<String>,
) {
    fun toJson(): JSONObject = JSONObject().apply {
        put("type", type)
        put("id", id)
        put("transports", JSONArray(transports))
    }
}
