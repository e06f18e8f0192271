/*
 * Progress of one card list change; the collectors treat INIT, also the reset value, as no
 * outcome.
 */
package com.pririnor.welritec.payments.core.card.state

enum class WelriTecCardListAsyncState {
    INIT,
    PROCESSING,
    SUCCESS,
    FAILURE,
}
