package consent

/**
 * What the trusted-environment check reads and keeps on the device: the phone number, whether
 * the account's token was restored from a backup, and the user's consent per account.
 */
interface ConsentSource {
    fun getPhoneNumber(): String

    fun isRestoredBst(id: String): Boolean

    fun setConsent(id: String, idNo: String, value: String)

    fun isConsentAgreed(id: String, idNo: String): Boolean
}
