/*
 * Forwards to the wrapped collector only emissions equal to the one tab given at construction.
 */
package com.pririnor.payapp.common.app.event

import com.pririnor.payapp.common.tab.TabScreen
import kotlinx.coroutines.flow.FlowCollector

class TabReselectFilter<T>(private val upstream: FlowCollector<T>, private val tab: TabScreen) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a TabScreen throws ClassCastException here.
        value as TabScreen
        if (value == tab) {
            upstream.emit(value)
        }
    }
}
