/*
 * Writes the selection criteria under their WebAuthn key names. The result becomes the
 * authenticatorSelection entry of the creation options.
 */
package passkey2

import org.json.JSONObject

/**
 * Which authenticators may create the passkey (WebAuthn AuthenticatorSelectionCriteria).
 */
data class AuthenticatorSelection(
    val authenticatorAttachment: String,
    val residentKey: String,
    val requireResidentKey: Boolean,
    val userVerification: String,
) {
    /**
     * All four keys are written even when their strings are empty, so createEmpty's criteria still
     * give a complete object.
     */
    fun toJson(): JSONObject = JSONObject().apply {
        put("authenticatorAttachment", authenticatorAttachment)
        put("residentKey", residentKey)
        put("requireResidentKey", requireResidentKey)
        put("userVerification", userVerification)
    }
}
