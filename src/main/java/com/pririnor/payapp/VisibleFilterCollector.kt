package com.pririnor.payapp

import app.banner.AppStartingVisibility
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that are shown.
class VisibleFilterCollector<T>(
    private val collector: FlowCollector<AppStartingVisibility>
) : FlowCollector<AppStartingVisibility> {
    /**
     * Values that are not shown are dropped, so downstream never sees a change back to hidden.
     */
    override suspend fun emit(value: AppStartingVisibility) {
        if (value.isVisible) collector.emit(value)
    }
}
