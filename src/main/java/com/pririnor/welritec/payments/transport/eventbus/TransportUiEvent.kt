package com.pririnor.welritec.payments.transport.eventbus

/** Screen-level events sent over TransportEventBus to the transport activity. */
enum class TransportUiEvent {
    /** Leave the transport screens and return to the app that opened them. */
    GO_BACK_TO_PAYAPP,
}
