/*
 * Sits between a source flow and a downstream collector and drops values before they reach it;
 * PointDetailsFilteredFlow wraps each collect call with one.
 */
package com.pririnor.payapp.feature.pay.ui.mst

import eo.PayCodeUiState
import kotlinx.coroutines.flow.FlowCollector

// Passes on every state except DEFAULT.
class FilteringFlowCollector(
    private val downstream: FlowCollector<PayCodeUiState>,
) : FlowCollector<PayCodeUiState> {
    override suspend fun emit(value: PayCodeUiState) {
        if (value != PayCodeUiState.DEFAULT) {
            downstream.emit(value)
        }
    }
}
