/*
 * Models a refund query as one of three states: success with amounts, error, or loading.
 */
package ai.ezl.card

sealed class RefundResult2 {
    data class Success(
        val isRefundable: Boolean,
        val refundableAmount: Int,
        val notRefundableAmount: Int,
        val refundFee: Int
    ) : RefundResult2()

    data class Error(val throwable: Throwable) : RefundResult2()
    object Loading : RefundResult2()
}
