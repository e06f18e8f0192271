/*
 * Result holder pairing a success flag with widget cards keyed by string.
 */
package app.payment.model

data class PaymentWidgetCardMap(
    val isSuccess: Boolean,
    val cards: Map<String, PaymentWidgetCard>,
) {
    companion object {
        /**
         * The Empty value counts as a success with no cards, not as a failure.
         */
        val Empty = PaymentWidgetCardMap(
            isSuccess = true,
            cards = emptyMap(),
        )
    }
}
