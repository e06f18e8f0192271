package event

import welritec.payments.model.WelriTecSubscriptionCheckResult

/** One-shot outcomes of a card deletion on the card management sheet; Reset clears the last one. */
sealed class PayLibCardEvent {
    object Reset : PayLibCardEvent()
    object Processing : PayLibCardEvent()
    /** The last registered card was deleted; shown briefly before Deleted. */
    object LastCardNotice : PayLibCardEvent()
    data class Deleted(val isLastCard: Boolean) : PayLibCardEvent()
    data class Failed(val result: WelriTecSubscriptionCheckResult) : PayLibCardEvent()
}
