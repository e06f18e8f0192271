/*
 * Receives each selected tab from the view model, logs it, and then has the fragment animate its
 * app bar offset with shrink set, so every tab selection triggers that animation.
 */
package com.pririnor.payapp.feature.stock.ui.home

import com.pririnor.payapp.feature.stock.ui.widget.tab.TabDef
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

internal class CurrentTabCollector(
    private val fragment: StockHomeFragment,
) : FlowCollector<TabDef> {

    override suspend fun emit(value: TabDef) {
        Logger.log("StockHomeFragment.viewModel.currentTab($value)")
        fragment.animateAppBarOffset(shrink = true)
    }
}
