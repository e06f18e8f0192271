/*
 * Forwards only AppState.BACKGROUND to the downstream collector and drops every other state, so
 * downstream receives nothing until a BACKGROUND value arrives.
 */
package com.pririnor.payapp.feature.pay.ui

import com.pririnor.payapp.core.appstate.AppState
import kotlinx.coroutines.flow.FlowCollector

class PaymentUiHandlerBind19FilterCollector(
    private val downstream: FlowCollector<AppState>,
) : FlowCollector<AppState> {
    override suspend fun emit(value: AppState) {
        if (value == AppState.BACKGROUND) {
            downstream.emit(value)
        }
    }
}
