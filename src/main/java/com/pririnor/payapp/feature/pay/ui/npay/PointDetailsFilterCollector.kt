/*
 * Wraps a downstream collector and forwards every event except NONE, so the wrapped collector
 * never receives NONE.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import kotlinx.coroutines.flow.FlowCollector
import pointdetails.PointDetailsEvent

class PointDetailsFilterCollector(private val collector: FlowCollector<PointDetailsEvent>) : FlowCollector<PointDetailsEvent> {
    override suspend fun emit(value: PointDetailsEvent) {
        // NONE 값은 하위 수집기로 전달하지 않는다
        if (value != PointDetailsEvent.NONE) collector.emit(value)
    }
}
