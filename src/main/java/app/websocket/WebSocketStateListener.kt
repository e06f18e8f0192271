package app.websocket

import app.payment.model.NPayFamilyPaymentState

/**
 * Receives payment state updates and failures from a websocket.
 */
public interface WebSocketStateListener {

    fun onStateChanged(state: NPayFamilyPaymentState)

    fun onFailure(t: Throwable)
}
