package passkey2

import com.navercorp.nid.login.passkey.domain.vo.PasskeyStatus

/**
 * The server's request for a passkey login: the request id and the WebAuthn request options
 * (creationRequest), with the server's status.
 */
data class AuthenticationRequestJson(
    val passkeyStatus: PasskeyStatus,
    val status: String,
    val success: Boolean,
    val resultCode: Int,
    val resultMessage: String,
    val username: String,
    val requestId: String,
    val creationRequest: NidPublicKeyCredentialRequestOptions,
) {
    /** The request options as the Credential Manager takes them. */
    val requestJson: String
        get() = creationRequest.toJson()

    /** The server's session for the request has expired. */
    val isExpired: Boolean
        get() = resultCode == -9
}
