package passkey2

import org.json.JSONObject

/**
 * The "appid" extension: the legacy FIDO application id, empty when unused.
 */
data class AppIdExtension(
    val id: String,
) {
    fun toJson(): JSONObject = JSONObject().put("id", id)
}
