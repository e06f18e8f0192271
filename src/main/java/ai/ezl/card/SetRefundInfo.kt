/*
 * Bundles a refund's transaction number, request date and amount, each kept as a plain string.
 */
package ai.ezl.card

data class SetRefundInfo(
    val refundTransactionNo: String,
    val refundRequestDate: String,
    val refundAmount: String
) {
    override fun toString(): String =
        "EzlSetRefundInfo(refundTransactionNo=$refundTransactionNo, refundRequestDate=$refundRequestDate, refundAmount=$refundAmount)"
}
