package com.pririnor.payapp.feature.stock.ui.home

import com.pririnor.payapp.common.app.nav.feature.NavEvent
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import navigation.NavTarget

internal class StockTabNavCollector(
    private val fragment: StockHomeFragment,
) : FlowCollector<NavEvent> {
    override suspend fun emit(value: NavEvent) {
        Logger.log("StockHomeFragment.featureNavigator.navEvent: name(${value.name}), args(${value.args})")
        val target = NavTarget.fromArgs(value.args)
        // recent maps to page 0 and my to page 1. Any other target changes nothing.
        when {
            target == "recent" -> fragment.binding.viewPager.setCurrentItem(0)
            target == "my" -> fragment.binding.viewPager.setCurrentItem(1)
        }
    }
}
