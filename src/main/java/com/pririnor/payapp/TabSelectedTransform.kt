/*
 * Turns any navigation event into the payment view model's selected tab states, emitted into the
 * downstream collector.
 */
package com.pririnor.payapp

import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import com.pririnor.payapp.feature.pay.ui.PaymentTabState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance

class TabSelectedTransform(
    private val fragment: PaymentFragment,
) : suspend (FlowCollector<FeatureNavEvent>, FeatureNavEvent) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<FeatureNavEvent>,
        value: FeatureNavEvent
    ) {
        val flow = fragment.getPaymentViewModel().paymentTabState.filterIsInstance<PaymentTabState.Selected>()
        // The incoming value is not used; emitAll collects the filtered flow into the collector
        // before this call returns.
        collector.emitAll(flow as Flow<FeatureNavEvent>)
    }
}
