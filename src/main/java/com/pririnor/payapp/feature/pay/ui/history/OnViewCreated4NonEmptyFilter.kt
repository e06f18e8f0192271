/*
 * Each collect call collects the upstream history states again through a fresh
 * OnViewCreated4NonEmptyCollector, so only states whose list has items reach the given collector.
 */
package com.pririnor.payapp.feature.pay.ui.history

import com.pririnor.payapp.common.support.UiDataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.payment.model.PaymentHistoryList

/** Upstream history states with a non-empty item list. */
class OnViewCreated4NonEmptyFilter(private val upstream: Flow<UiDataState<PaymentHistoryList>>) :
    Flow<UiDataState<PaymentHistoryList>> {
    override suspend fun collect(collector: FlowCollector<UiDataState<PaymentHistoryList>>) {
        upstream.collect(OnViewCreated4NonEmptyCollector(collector))
    }
}
