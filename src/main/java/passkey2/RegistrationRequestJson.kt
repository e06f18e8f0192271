/*
 * Carries a server reply to a passkey request: status fields, the username, a request id and the
 * request options. getRequestOptionsJson returns the options serialized by their own toJson, and
 * toString hides the username.
 */
package passkey2

data class RegistrationRequestJson(
    val status: String,
    val success: Boolean,
    val resultCode: Int,
    val resultMessage: String,
    val username: String,
    val requestId: String,
    val publicKeyCredentialRequestOptions: PublicKeyCredentialRequestOptions
) {
    fun getRequestOptions(): PublicKeyCredentialRequestOptions = publicKeyCredentialRequestOptions

    fun getRequestIdValue(): String = requestId

    fun getRequestOptionsJson(): String = publicKeyCredentialRequestOptions.toJson()

    fun getResultCodeValue(): Int = resultCode

    fun getResultMessageValue(): String = resultMessage

    fun getStatusValue(): String = status

    fun isSuccessValue(): Boolean = success

    fun getUsernameValue(): String = username

    /**
     * True only for result code -9, and success is not checked, so this check and isSuccessful can
     * both be true for the same reply.
     */
    fun isExpiredResult(): Boolean = resultCode == -9

    fun isSuccessful(): Boolean = success

    override fun toString(): String {
        return "RegistrationRequestJson(status='$status', success=$success, resultCode=$resultCode, " +
                "resultMessage='$resultMessage', username='***', requestId='$requestId', " +
                "publicKeyCredentialRequestOptions=$publicKeyCredentialRequestOptions)"
    }
}
