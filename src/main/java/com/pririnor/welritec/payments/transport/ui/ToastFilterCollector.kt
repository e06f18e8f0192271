/*
 * Drops TransportUiState.INITIAL and forwards every other state; the cast requires each value to
 * be a TransportUiState.
 */
package com.pririnor.welritec.payments.transport.ui

import kotlinx.coroutines.flow.FlowCollector
import uistate.TransportUiState

// 초기 상태는 하위 수집기로 전달하지 않습니다.
internal class ToastFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as TransportUiState) != TransportUiState.INITIAL) {
            downstream.emit(value)
        }
    }
}
