package com.pririnor.payapp.feature.stock.ui.home

import com.pririnor.payapp.feature.stock.ui.widget.tab.TabSelection
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

internal class CurrentTabCollector(
    private val fragment: StockHomeFragment,
) : FlowCollector<TabSelection> {

    override suspend fun emit(value: TabSelection) {
        Logger.log("StockHomeFragment.viewModel.currentTab($value)")
        // Every emission re-runs the app bar offset animation. The selected tab itself is only
        // logged here.
        fragment.animateAppBarOffset(refreshAppBarOffsetAnimation = true)
    }
}
