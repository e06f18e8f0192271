/*
 * Holds a piece of emphasized text and its color, both as plain strings, with a toString that
 * prints the two fields.
 */
package app.payment.model

data class AccumulatedPaymentTextInfo(
    val emphasizeText: String,
    val emphasizeTextColor: String
) {
    override fun toString(): String =
        "AccumulatedPaymentTextInfo(emphasizeText=$emphasizeText, emphasizeTextColor=$emphasizeTextColor)"
}
