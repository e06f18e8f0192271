package com.pririnor.payapp.feature.stock.ui.home.my

import com.pririnor.payapp.common.app.nav.feature.NavEvent
import kotlinx.coroutines.flow.FlowCollector
import navigation.NavTarget

internal class MyTabFilter(
    private val downstream: FlowCollector<NavEvent>,
) : FlowCollector<NavEvent> {
    override suspend fun emit(value: NavEvent) {
        // Events for any other name or target are dropped and never reach downstream.
        if (value.name == "Stock" && NavTarget.getTarget(value.args) == "my") {
            downstream.emit(value)
        }
    }
}
