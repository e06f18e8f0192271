package passkey2

import org.json.JSONObject

/**
 * A key type the server accepts (WebAuthn PublicKeyCredentialParameters): "public-key" and the
 * COSE algorithm number.
 */
data class CredentialParameter(
    val type: String,
    val alg: Long,
) {
    fun toJson(): JSONObject = JSONObject().apply {
        put("type", type)
        put("alg", alg)
    }
}
