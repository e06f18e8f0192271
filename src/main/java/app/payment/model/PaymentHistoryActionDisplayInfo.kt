/*
 * Pairs a type string with a message string; neither has a default.
 */
package app.payment.model

data class PaymentHistoryActionDisplayInfo(
    val type: String,
    val message: String
)
