/*
 * Represents payment status as a sealed hierarchy: singleton objects for states without data, and
 * classes carrying a reservation id or failure details. The companion object holds status code
 * strings.
 */
package app.payment.model

/**
 * 결제상태 타입
 */
sealed class PaymentState {
    object Idle : PaymentState()
    object Cancelled : PaymentState()
    object InProgress : PaymentState()
    object Completed : PaymentState()
    class Reserved(val paymentId: String) : PaymentState()
    class PaymentFailed(
        val failCode: String,
        val failMessage: String,
        val nPayCard: NPayCard? = null,
        val throwable: Throwable = Exception()
    ) : PaymentState() {
        /**
         * True only when both failCode and failMessage are empty, whatever nPayCard or throwable
         * hold.
         */
        val isEmptyFailure: Boolean get() = failCode.isEmpty() && failMessage.isEmpty()
    }

    companion object {
        // 결제 완료
        const val COMPLETE = "PAY_COMPLETE"

        // 접수 성공
        const val RESERVE = "PAY_RESERVE"

        // 결제 진행중
        const val PROGRESS = "PAY_PROGRESS"

        // 결제 실패
        const val FAIL = "PAY_FAIL"
    }
}
