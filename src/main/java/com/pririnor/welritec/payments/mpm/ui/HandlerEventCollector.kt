/*
 * Forwards every config state to handler.handleConfigState without filtering, so repeated states
 * reach it too.
 */
package com.pririnor.welritec.payments.mpm.ui

import uistate.PayLibConfigState
import kotlinx.coroutines.flow.FlowCollector

internal class HandlerEventCollector(private val handler: MpmUiHandler) : FlowCollector<PayLibConfigState> {
    override suspend fun emit(value: PayLibConfigState) {
        handler.handleConfigState(value)
    }
}
