/*
 * Exposes the source flow without its NONE events; each collect call collects the source again
 * through a new PointDetailsFilterCollector that wraps the caller's collector.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pointdetails.PointDetailsEvent

class PointDetailsFilteredFlow(private val source: Flow<PointDetailsEvent>) : Flow<PointDetailsEvent> {
    override suspend fun collect(collector: FlowCollector<PointDetailsEvent>) {
        source.collect(PointDetailsFilterCollector(collector))
    }
}
