/*
 * Models what a payment session can report: a failure carrying a code, message and cause, a
 * reserve step, an in-progress step tied to a payment id, completion, or expiry.
 */
package com.pririnor.welritec.payments.core.session

sealed class PaymentSessionState {

    class Failure(
        val failCode: String,
        val failMessage: String,
        val throwable: Throwable = Exception(),
    ) : PaymentSessionState() {
        /**
         * True only when both code and message are empty strings; the throwable is not checked.
         */
        fun isEmpty(): Boolean {
            return this.failCode.isEmpty() && this.failMessage.isEmpty()
        }
    }

    internal object Reserve : PaymentSessionState()

    internal class Progress(val paymentId: String) : PaymentSessionState()

    object Complete : PaymentSessionState()

    object Expired : PaymentSessionState()

    companion object {
        internal const val progressCode = "PAY_PROGRESS"
        internal const val reserveCode = "PAY_RESERVE"
        internal const val completeCode = "PAY_COMPLETE"
    }
}
