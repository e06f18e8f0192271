/*
 * Collects home-tab clicks into a HomeTabClickCollector, restarting collection whenever the
 * lifecycle is CREATED again.
 */
package com.pririnor.payapp.feature.stock.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun StockHomeFragment.collectHomeTabClicks() {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        viewModel.homeTabClicks.collect(HomeTabClickCollector(this@collectHomeTabClicks))
    }
}
