/*
 * Decorates any collector. AdapterEventObserver uses it to wrap AdapterNotifyOnEventCollector, so
 * NONE emissions cause no adapter call.
 */
package com.pririnor.welritec.payments.mpm.ui

import uistate.AdapterEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * [AdapterEvent.NONE] 이 아닌 값만 [downstream] 으로 전달
 */
internal class AdapterEventFilter<in T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must be an AdapterEvent at runtime, or this cast throws ClassCastException.
        if ((value as AdapterEvent) != AdapterEvent.NONE) {
            downstream.emit(value)
        }
    }
}
