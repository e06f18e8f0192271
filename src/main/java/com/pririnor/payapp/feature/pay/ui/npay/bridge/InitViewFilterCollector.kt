/*
 * Passes only false values to the wrapped collector and drops true ones, so an input of true,
 * false, true delivers just false.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge

import kotlinx.coroutines.flow.FlowCollector

class InitViewFilterCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            collector.emit(value)
        }
    }
}
