/*
 * Wraps a single PaymentState in an immutable data class with value equality.
 */
package app.payment.model

data class NPayFamilyPaymentState(
    val paymentState: PaymentState
)
