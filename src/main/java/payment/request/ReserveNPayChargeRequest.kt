/*
 * Immutable value holding a charge's amount, fee, merchant, card key, types and auto-charge base
 * amount.
 */
package payment.request

data class ReserveNPayChargeRequest(
    val amount: Int,
    val fee: Int,
    val merchantCode: String,
    val cardCorpKey: String,
    val chargeType: String,
    val actionType: String,
    val autoChargeBaseAmount: Int
)
