/*
 * Forwards only true values to the wrapped collector; false values are dropped without emitting
 * anything.
 */
package com.pririnor.payapp

import kotlinx.coroutines.flow.FlowCollector

class UnreadFilterCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
