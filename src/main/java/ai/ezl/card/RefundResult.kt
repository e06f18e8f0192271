/*
 * The outcome of a refund check: a Pending singleton, a Success holding the refund figures, or an
 * Error that wraps the thrown cause.
 */
package ai.ezl.card

sealed class RefundResult {
    object Pending : RefundResult()
    /**
     * Amounts are whole Ints, and isRefundable is stored on its own, so it is not derived from
     * refundableAmount.
     */
    data class Success(
        val isRefundable: Boolean,
        val refundableAmount: Int,
        val refundFeeAmount: Int,
        val refundMerchantNo: String,
    ) : RefundResult() {
        override fun toString(): String {
            return "Success(isRefundable=$isRefundable, refundableAmount=$refundableAmount, refundFeeAmount=$refundFeeAmount, refundMerchantNo=$refundMerchantNo)"
        }
    }

    data class Error(val throwable: Throwable) : RefundResult() {
        override fun toString(): String {
            return "Error(throwable=$throwable)"
        }
    }
}
