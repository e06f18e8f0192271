/*
 * Logs each navigation event that passes the Stock tab filter, then moves the home pager to the
 * tab its target names.
 */
package com.pririnor.payapp.feature.stock.ui.home

import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import navigation.NavTarget

internal class StockTabNavCollector(
    private val fragment: StockHomeFragment,
) : FlowCollector<FeatureNavEvent> {
    override suspend fun emit(value: FeatureNavEvent) {
        Logger.log("StockHomeFragment.featureNavigator.navEvent: name(${value.name}), args(${value.args})")
        val target = NavTarget.fromArgs(value.args)
        // "recent" selects page 0 and "my" page 1; any other target leaves the pager where it is.
        when {
            target == "recent" -> fragment.binding.pagerView.setCurrentItem(0)
            target == "my" -> fragment.binding.pagerView.setCurrentItem(1)
        }
    }
}
