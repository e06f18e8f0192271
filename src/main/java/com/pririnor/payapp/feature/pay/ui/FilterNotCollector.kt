/*
 * Wraps a downstream collector of payment UI states so that Idle states are dropped before
 * reaching it.
 */
package com.pririnor.payapp.feature.pay.ui

import kotlinx.coroutines.flow.FlowCollector
import app.payment.overseas.PaymentUiState

class FilterNotCollector(
    private val downstream: FlowCollector<PaymentUiState>
) : FlowCollector<PaymentUiState> {
    // Forwards every state except Idle.
    override suspend fun emit(value: PaymentUiState) {
        // Other states pass through in order, each suspending until the downstream emit returns.
        if (value !is PaymentUiState.Idle) downstream.emit(value)
    }
}
