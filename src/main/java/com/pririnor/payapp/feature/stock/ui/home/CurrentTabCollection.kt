/*
 * Collects the selected-tab flow into a CurrentTabCollector, restarting collection whenever the
 * lifecycle is CREATED again.
 */
package com.pririnor.payapp.feature.stock.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun StockHomeFragment.collectCurrentTab() {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        viewModel.selectedTab.collect(CurrentTabCollector(this@collectCurrentTab))
    }
}
