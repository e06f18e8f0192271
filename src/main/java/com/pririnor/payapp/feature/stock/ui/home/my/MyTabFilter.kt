/*
 * Forwards to the wrapped collector only the navigation events named "Stock" whose args resolve to
 * the "my" target.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import kotlinx.coroutines.flow.FlowCollector
import navigation.NavTarget

internal class MyTabFilter(
    private val downstream: FlowCollector<FeatureNavEvent>,
) : FlowCollector<FeatureNavEvent> {
    override suspend fun emit(value: FeatureNavEvent) {
        // Any other event is dropped without logging.
        if (value.name == "Stock" && NavTarget.fromArgs(value.args) == "my") {
            downstream.emit(value)
        }
    }
}
