/*
 * Collects navigation events from a flow: it logs each event's name, then calls the fragment's
 * animateAppBarOffset with false. Every value must be a FeatureNavEvent.
 */
package com.pririnor.payapp.feature.stock.ui.home

import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class NavEventCollector<T>(
    private val fragment: StockHomeFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException if the value is not a FeatureNavEvent.
        value as FeatureNavEvent
        Logger.instance.log("StockHomeFragment.featureNavigator.navEvent(${value.name})")

        fragment.animateAppBarOffset(false)
    }

}
