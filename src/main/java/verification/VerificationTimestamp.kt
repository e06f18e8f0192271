/*
 * Tracks when the current account last passed verification by storing a millisecond timestamp in
 * preferences. The key is built from the account's user name.
 */
package verification

import com.naver.android.techfinlib.common.AccountHolder
import com.naver.android.techfinlib.common.ServerUrls
import com.naver.android.techfinlib.utils.TechFinPreferenceManager

object VerificationTimestamp {
    fun isRecentlyVerified(): Boolean {
        // A TTL of 0 disables the check, so every call counts as recently verified.
        val verificationTTL = ServerUrls.payVerifyTime.toLong()
        if (verificationTTL == 0L) {
            return true
        }

        // With no provider, id is null and the key ends in the text "null", which all such calls
        // share.
        val id = AccountHolder.provider?.userName
        val lastVerifiedAt = TechFinPreferenceManager
            .getLong("key_npay_verify_last_dt_prefix_$id")

        // A stored 0 is treated as never verified.
        if (lastVerifiedAt == 0L) {
            return false
        }

        val now = System.currentTimeMillis()
        // The bound is inclusive: with a TTL of 60,000, a mark 60,000 ms old still counts, but one
        // 60,001 ms old does not.
        return (now - lastVerifiedAt) <= verificationTTL
    }

    fun markVerified() {
        val id = AccountHolder.provider?.userName
        TechFinPreferenceManager.putLong(
            "key_npay_verify_last_dt_prefix_$id",
            System.currentTimeMillis()
        )
    }

    fun clearVerification() {
        val id = AccountHolder.provider?.userName
        TechFinPreferenceManager.remove("key_npay_verify_last_dt_prefix_$id")
    }
}
