/*
 * Immutable value whose only field is an encrypted pay member number.
 */
package payment.request

data class SyncEzlMemberInfoRequest(
    val encryptedPayMemberNo: String
)
