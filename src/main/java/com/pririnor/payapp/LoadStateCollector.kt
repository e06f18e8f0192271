/*
 * Sets the history view model's unauthenticated flag on every load state: true only for
 * Unauthenticated, false otherwise.
 */
package com.pririnor.payapp

import kotlinx.coroutines.flow.FlowCollector
import state.LoadState

class LoadStateCollector(
    private val fragment: PaymentFragment
) : FlowCollector<LoadState> {

    override suspend fun emit(value: LoadState) {
        fragment.getPaymentHistoryViewModelOf().setUnauthenticated(value is LoadState.Unauthenticated)
    }
}
