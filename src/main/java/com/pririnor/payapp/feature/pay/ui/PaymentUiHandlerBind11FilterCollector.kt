/*
 * Passes card list states to the downstream collector but discards Init and Updating states.
 */
package com.pririnor.payapp.feature.pay.ui

import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState
import kotlinx.coroutines.flow.FlowCollector

class PaymentUiHandlerBind11FilterCollector(
    private val downstream: FlowCollector<CardListState>
) : FlowCollector<CardListState> {
    override suspend fun emit(value: CardListState) {
        // Initial and in-progress states are not forwarded
        if (value == CardListState.Init || value is CardListState.Updating) {
            return
        }
        downstream.emit(value)
    }
}
