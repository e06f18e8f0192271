/*
 * A flow that collects its source through a FilteringFlowCollector, so its collectors never
 * receive the DEFAULT state.
 */
package com.pririnor.payapp.feature.pay.ui.mst

import eo.PayCodeUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PointDetailsFilteredFlow(
    private val source: Flow<PayCodeUiState>,
) : Flow<PayCodeUiState> {
    override suspend fun collect(collector: FlowCollector<PayCodeUiState>) {
        source.collect(FilteringFlowCollector(collector))
    }
}
