/*
 * Wraps a Boolean flow so that each collection runs through InitViewFilterCollector, and
 * collectors see only its false values.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitViewFilterFlow(
    private val source: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(InitViewFilterCollector(collector))
    }
}
