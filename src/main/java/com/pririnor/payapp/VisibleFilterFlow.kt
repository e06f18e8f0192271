/*
 * Wraps a visibility flow so collectors get only values whose isVisible is true; other values are
 * dropped.
 */
package com.pririnor.payapp

import app.banner.AppStartingVisibility
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VisibleFilterFlow(
    private val source: Flow<AppStartingVisibility>,
) : Flow<AppStartingVisibility> {
    override suspend fun collect(collector: FlowCollector<AppStartingVisibility>) {
        // Each call collects the source again through a new filter.
        source.collect(VisibleFilterCollector<AppStartingVisibility>(collector))
    }
}
