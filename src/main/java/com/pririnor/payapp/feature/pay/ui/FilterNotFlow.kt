/*
 * Filters an upstream payment UI state flow lazily: nothing runs until collect, which wraps the
 * given collector in FilterNotCollector.
 */
package com.pririnor.payapp.feature.pay.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.payment.overseas.PaymentUiState

class FilterNotFlow(private val upstream: Flow<PaymentUiState>) : Flow<PaymentUiState> {
    override suspend fun collect(collector: FlowCollector<PaymentUiState>) {
        // Each collect call starts its own upstream collection.
        upstream.collect(FilterNotCollector(collector))
    }
}
