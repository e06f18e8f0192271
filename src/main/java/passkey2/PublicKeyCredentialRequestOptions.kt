/*
 * Serializes the passkey creation options into one JSON string. Each nested entity and each list
 * element is written by its own toJson, and lists are wrapped in JSONArray.
 */
package passkey2

import org.json.JSONArray
import org.json.JSONObject

/**
 * Options for creating a passkey (the WebAuthn PublicKeyCredentialCreationOptions JSON the
 * Credential Manager takes).
 */
data class PublicKeyCredentialRequestOptions(
    val rp: NidPublicKeyCredentialRpEntity,
    val user: NidPublicKeyCredentialUserEntity,
    val challenge: String,
    val pubKeyCredParams: List<CredentialParameter>,
    val timeout: Long,
    val excludeCredentials: List<AllowedCredential>,
    val authenticatorSelection: AuthenticatorSelection,
    val attestationFormats: List<String>,
    val attestation: String,
    val hints: List<String>,
    val extensions: AuthenticationExtensions,
) {
    /**
     * All eleven top-level keys are always written. Empty lists become [], and createEmpty's
     * options still produce a complete object with a timeout of -1.
     */
    fun toJson(): String = JSONObject().apply {
        put("rp", rp.toJson())
        put("user", user.toJson())
        put("challenge", challenge)
        // The parameters are mapped in list order, so the array keeps the order of
        // pubKeyCredParams, and each entry becomes an object with type and alg.
        put("pubKeyCredParams", JSONArray(pubKeyCredParams.map { it.toJson() }))
        put("timeout", timeout)
        put("excludeCredentials", JSONArray(excludeCredentials.map { it.toJson() }))
        put("authenticatorSelection", authenticatorSelection.toJson())
        put("attestationFormats", JSONArray(attestationFormats))
        put("attestation", attestation)
        put("hints", JSONArray(hints))
        // extensions.toJson drops appid and largeBlob when their strings are empty. For
        // createEmpty's options, the extensions object therefore holds only credProps and uvm,
        // both false.
        put("extensions", extensions.toJson())
    }.toString()

    companion object {
        /** Options of a failed request: empty strings and lists, false flags, timeout -1. */
        fun createEmpty(): PublicKeyCredentialRequestOptions = PublicKeyCredentialRequestOptions(
            rp = NidPublicKeyCredentialRpEntity("", ""),
            user = NidPublicKeyCredentialUserEntity("", "", ""),
            challenge = "",
            pubKeyCredParams = emptyList(),
            timeout = -1L,
            excludeCredentials = emptyList(),
            authenticatorSelection = AuthenticatorSelection("", "", false, ""),
            attestationFormats = emptyList(),
            attestation = "",
            hints = emptyList(),
            extensions = AuthenticationExtensions(false, AppIdExtension(""), CredentialOptions("", false, ""), false),
        )
    }
}
