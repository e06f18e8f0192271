/*
 * Carries whether right-away payment is used, together with a session key.
 */
package app.payment.model

data class RightAwayPaymentRequest(
    val useRightAwayPayment: Boolean,
    val sessionKey: String,
)
