package com.pririnor.payapp.feature.pay.ui.history

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only queries that differ from the default query. */
class OnViewCreated3FilterCollector<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Equals is checked on every emission, so each default is dropped, not only the first;
        // non-query values fail the cast.
        if ((value as PaymentHistoryQuery) != PaymentHistoryQuery.DEFAULT) {
            downstream.emit(value)
        }
    }
}
