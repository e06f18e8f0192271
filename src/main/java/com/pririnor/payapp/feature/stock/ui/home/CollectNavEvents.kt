package com.pririnor.payapp.feature.stock.ui.home

internal suspend fun StockHomeFragment.collectNavEvents() {
    // The filter runs first, so the collector only sees Stock tab events.
    featureNavigator.navEvent
        .collect(StockTabNavFilter(StockTabNavCollector(this)))
}
