/*
 * Describes the user account for a passkey and writes the name, id and display name into a JSON
 * object.
 */
package passkey2

import org.json.JSONObject

data class NidPublicKeyCredentialUserEntity(
    val name: String,
    val id: String,
    val displayName: String
) {
    fun getDisplayNameValue(): String = displayName

    fun getIdValue(): String = id

    fun getNameValue(): String = name

    fun toJson(): JSONObject = JSONObject().apply {
        put("name", name)
        put("id", id)
        put("displayName", displayName)
    }

    /**
     * Log text masks the name and display name with asterisks, but the id is still printed in
     * full.
     */
    override fun toString(): String = "NidPublicKeyCredentialUserEntity(name='***', id='$id', displayName='***')"
}
