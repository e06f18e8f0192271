/*
 * Forwards emissions whose tab is among the vararg tabs and drops the rest. With no tabs given,
 * nothing passes.
 */
package com.pririnor.payapp.common.app.event

import com.pririnor.payapp.common.tab.TabScreen
import kotlinx.coroutines.flow.FlowCollector

class TabSelectFilter<T>(private val upstream: FlowCollector<T>, private vararg val tabs: TabScreen) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a TabScreen throws ClassCastException.
        value as TabScreen
        if (value in tabs) {
            upstream.emit(value)
        }
    }
}
