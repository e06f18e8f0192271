/*
 * Passes each emitted value downstream only when it is true, so false values are dropped and never
 * reach the next collector.
 */
package com.pririnor.payapp.feature.pay.ui.history

import kotlinx.coroutines.flow.FlowCollector

/**
 * 필터링된 상태 수집 클래스
 */
internal class FilteringCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val isVisible = value as Boolean

        if (isVisible) {
            downstream.emit(value)
        }
    }
}
