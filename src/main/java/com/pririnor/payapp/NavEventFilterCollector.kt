/*
 * Lets the fragment's web nav client inspect, bind and record every navigation event, forwarding
 * downstream only those it decides to handle.
 */
package com.pririnor.payapp

import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import kotlinx.coroutines.flow.FlowCollector

class NavEventFilterCollector<T>(
    private val collector: FlowCollector<FeatureNavEvent>,
    private val fragment: PaymentFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as FeatureNavEvent
        // The nav client sees every event, but only handled ones are passed downstream
        val shouldNavigate = fragment.webNavClient.shouldHandle(value)
        val isRootEvent = fragment.webNavClient.isRootEvent(value)
        // Binding and recording happen for every event, whether or not it is forwarded, and both
        // checks above are made before record is called.
        fragment.webNavClient.bindNavigator(fragment.featureNavigator, isRootEvent)
        fragment.webNavClient.record(value)

        if (shouldNavigate) {
            collector.emit(value)
        }
    }
}
