/*
 * Wraps a CardListState flow so that each collect call reads upstream through a
 * PaymentUiHandlerBind11FilterCollector, which keeps Init and Updating states from the caller's
 * collector.
 */
package com.pririnor.payapp.feature.pay.ui

import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaymentUiHandlerBind11Filter(
    private val upstream: Flow<CardListState>
) : Flow<CardListState> {
    override suspend fun collect(collector: FlowCollector<CardListState>) {
        upstream.collect(PaymentUiHandlerBind11FilterCollector(collector))
    }
}
