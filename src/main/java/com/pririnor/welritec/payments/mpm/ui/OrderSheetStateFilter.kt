package com.pririnor.welritec.payments.mpm.ui

import kotlinx.coroutines.flow.FlowCollector
import orderstate.MpmOrderSheetState

internal class OrderSheetStateFilter<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(
        value: T,
    ) {
        val conjesture = value as MpmOrderSheetState
        // EMPTY is compared by equality and dropped, so downstream never receives it.
        if (conjesture != MpmOrderSheetState.EMPTY) {
            downstream.emit(value)
        }
    }
}
