/*
 * Feeds each tab reload flag from rowListener() into TabReloadCollector, suspending while
 * collecting.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

internal suspend fun collectTabReloads(fragment: StockRankingFragment) {
    fragment.rowListener().tabReloadRequest.collect(TabReloadCollector(fragment))
}
