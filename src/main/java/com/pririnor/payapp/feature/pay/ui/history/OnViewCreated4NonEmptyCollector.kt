/*
 * Forwards a value downstream only when, cast to a history state, its data holds at least one
 * item; states with an empty list are dropped without emitting anything.
 */
package com.pririnor.payapp.feature.pay.ui.history

import com.pririnor.payapp.common.support.UiDataState
import kotlinx.coroutines.flow.FlowCollector
import app.payment.model.PaymentHistoryList

/** Passes on only states whose history list has items. */
class OnViewCreated4NonEmptyCollector<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (!(value as UiDataState<PaymentHistoryList>).data.items.isEmpty()) {
            downstream.emit(value)
        }
    }
}
