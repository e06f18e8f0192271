/*
 * Names a relying party and writes its name and id into a JSON object that a larger request can
 * embed.
 */
package passkey2

import org.json.JSONObject

data class NidPublicKeyCredentialRpEntity(
    val name: String,
    val id: String
) {
    fun getIdValue(): String = id

    fun getNameValue(): String = name

    fun toJson(): JSONObject = JSONObject().apply {
        put("name", name)
        put("id", id)
    }
}
