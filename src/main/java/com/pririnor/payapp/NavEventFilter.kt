/*
 * Wraps a navigation event flow so each collection runs the upstream through a
 * NavEventFilterCollector, which passes on only events the fragment's web nav client handles.
 */
package com.pririnor.payapp

import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NavEventFilter(
    private val upstream: Flow<FeatureNavEvent>,
    private val fragment: PaymentFragment,
) : Flow<FeatureNavEvent> {
    override suspend fun collect(collector: FlowCollector<FeatureNavEvent>) {
        upstream.collect(NavEventFilterCollector(collector, fragment))
    }
}
