package com.pririnor.payapp.feature.stock.ui.home

import com.pririnor.payapp.common.app.nav.feature.NavEvent
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class NavEventCollector<T>(
    private val fragment: StockHomeFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException if the value is not a NavEvent.
        value as NavEvent
        Logger.instance.log("StockHomeFragment.featureNavigator.navEvent(${value.feature})")

        // Runs for every event, whatever its feature.
        fragment.animateAppBarOffset(false)
    }

}
