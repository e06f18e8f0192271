/*
 * Pairs a payment history action button's text with a prefix icon URL.
 */
package app.payment.model

data class PaymentHistoryActionButtonDisplayLabel(
    val prefixIconUrl: String,
    val text: String
)
