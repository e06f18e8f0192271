/*
 * Wraps the navigator's non-null events in the Stock tab filter before they reach the pager
 * collector.
 */
package com.pririnor.payapp.feature.stock.ui.home

import kotlinx.coroutines.flow.filterNotNull

internal suspend fun StockHomeFragment.collectNavEvents() {
    featureNavigator.navEvents().filterNotNull()
        .collect(StockTabNavFilter(StockTabNavCollector(this)))
}
