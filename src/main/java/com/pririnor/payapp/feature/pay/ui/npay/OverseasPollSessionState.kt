/*
 * Wraps SelbeLorProcessor as a suspending function from a session ID to its polled
 * PaymentSessionState, passing each call straight through.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import com.pririnor.welritec.payments.core.session.PaymentSessionState

internal class OverseasPollSessionState(
    private val receiver: SelbeLorProcessor,
) : suspend (String) -> PaymentSessionState {

    override suspend fun invoke(sessionId: String): PaymentSessionState =
        receiver.pollSessionState(sessionId)
}
