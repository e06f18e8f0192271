package com.pririnor.payapp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the `true` values of [upstream].
 */
class OnCreateFilteredFlow(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            OnCreateFilterCollector(collector),
        )
    }
}
