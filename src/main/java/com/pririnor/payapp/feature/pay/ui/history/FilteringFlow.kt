/*
 * Wraps a Boolean flow so collectors receive only its true values, by routing every source
 * emission through a FilteringCollector.
 */
package com.pririnor.payapp.feature.pay.ui.history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 필터링된 상태 플로우 클래스
 */
internal class FilteringFlow(
    private val source: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(FilteringCollector(collector))
    }
}
