/*
 * Wraps a Boolean flow so each collection goes through BooleanFilterCollector, and downstream
 * collectors see only true values.
 */
package com.pririnor.payapp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFilterFlow(
    private val source: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BooleanFilterCollector(collector))
    }
}
