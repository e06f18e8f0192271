/*
 * Sends each patched realtime price list to the fragment's price handler.
 */
package com.pririnor.payapp.feature.stock.ui.home

internal suspend fun StockHomeFragment.collectRealtimePrices() {
    realtimePricePatcher.patchedPrices.flow
        .collect(RealtimePricesCollector(this))
}
