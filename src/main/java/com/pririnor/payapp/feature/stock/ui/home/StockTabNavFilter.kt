package com.pririnor.payapp.feature.stock.ui.home

import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import kotlinx.coroutines.flow.FlowCollector
import navigation.NavTarget

// Passes on only "Stock" events that target the recent or my tab.
internal class StockTabNavFilter(
    private val upstream: FlowCollector<FeatureNavEvent>,
) : FlowCollector<FeatureNavEvent> {
    override suspend fun emit(value: FeatureNavEvent) {
        // Events for other features are dropped before their args are parsed.
        if (value.name != "Stock") return
        // Keep these targets in step with StockTabNavCollector's page mapping.
        if (NavTarget.fromArgs(value.args) == "recent" || NavTarget.fromArgs(value.args) == "my") {
            upstream.emit(value)
        }
    }
}
