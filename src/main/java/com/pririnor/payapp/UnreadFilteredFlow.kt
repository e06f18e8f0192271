package com.pririnor.payapp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the `true` values of [visibilityFlow].
 */
class UnreadFilteredFlow(
    private val visibilityFlow: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        visibilityFlow.collect(UnreadFilterCollector(collector))
    }
}
