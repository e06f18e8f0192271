package com.pririnor.welritec.payments.mpm.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * IDLE 상태를 걸러내고 나머지를 하위 콜렉터로 전달하는 필터.
 */
internal class LoadStateFilter<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // IDLE is dropped here. The cast throws if a value is not a LoadState.
        if (value as LoadState != LoadState.IDLE) {
            downstream.emit(value)
        }
    }
}
