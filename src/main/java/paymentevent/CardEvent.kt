package paymentevent

import app.event.PaymentEvent

/**
 * Card events of the payment screen, passed on the PaymentEventBus beside the other payment events.
 */
sealed interface CardEvent : PaymentEvent {
    /** The payment signature of the selected card was registered. */
    data object SignatureRegistered : CardEvent
}
