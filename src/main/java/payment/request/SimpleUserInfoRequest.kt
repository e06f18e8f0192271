package payment.request

/** Registers the transit card's member with the pay member number, encrypted. */
data class SimpleUserInfoRequest(
    val encryptedPayMemberNo: String
) {
    /** The request as the registration log shows it. */
    fun logSummary(): String = toString()
}
