/*
 * Decorates a collector. PayCodeUiStateObserver uses it to wrap AdapterNotifyCollector, so NONE
 * states trigger no adapter call.
 */
package com.pririnor.welritec.payments.mpm.ui

import uistate.PayCodeUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * [PayCodeUiState.NONE] 이 아닌 값만 [downstream] 으로 전달
 */
internal class PayCodeUiStateFilter<in T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a PayCodeUiState makes this cast throw ClassCastException.
        if ((value as PayCodeUiState) != PayCodeUiState.NONE) {
            downstream.emit(value)
        }
    }
}
