/*
 * Represents a payment result as exactly one of three closed states: loading, success with items,
 * or failure.
 */
package app.payment.model

sealed class PayResultState {

    data class Loading(
        val sessionInfo: PaymentCashFlowModuleSessionInfo,
    ) : PayResultState()

    data class Success(
        val expanseLabel: String,
        val endUrl: String,
        val items: List<PaymentCashFlowModuleItem>,
    ) : PayResultState()

    /**
     * The flag is false when a failure is built without arguments.
     */
    data class Failure(
        val updatesTransactionHistory: Boolean = false,
    ) : PayResultState()
}
