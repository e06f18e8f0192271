/*
 * Wraps DomesticQrPayProcessor as a suspending function from a session ID to its polled
 * PaymentSessionState, delegating each call unchanged.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import com.pririnor.welritec.payments.core.session.PaymentSessionState

internal class DomesticPollSessionState(
    private val receiver: DomesticQrPayProcessor,
) : suspend (String) -> PaymentSessionState {

    override suspend fun invoke(sessionId: String): PaymentSessionState =
        receiver.pollSessionState(sessionId)
}
