/*
 * Wraps a Boolean flow so that each collection passes upstream values through
 * BooleanFilterCollector, and the collector sees only true.
 */
package com.pririnor.welritec.payments.transport.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFilterFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanFilterCollector(collector))
    }
}
