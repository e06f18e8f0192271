/*
 * Wraps a downstream collector and forwards only true values, so false emissions are dropped with
 * no effect.
 */
package com.pririnor.payapp

import kotlinx.coroutines.flow.FlowCollector

class TrueFilterCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
