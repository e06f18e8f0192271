/*
 * Holds a refund reason's text and its code together as one value.
 */
package ai.ezl.card

data class RefundReason(
    val refundReason: String,
    val refundReasonCode: String
) {
    override fun toString(): String =
        "EzlRefundReason(refundReason=$refundReason, refundReasonCode=$refundReasonCode)"
}
