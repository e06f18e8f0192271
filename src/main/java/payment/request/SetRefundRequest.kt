/*
 * Immutable refund details: bank, encrypted account number, holder, public key, merchant, fee and
 * reason.
 */
package payment.request

data class SetRefundRequest(
    val bankCode: String,
    val encryptedAccountNumber: String,
    val accountHolderName: String,
    val pubKey: String,
    val refundMerchantCode: String,
    val refundFee: Int,
    val refundReason: String
)
