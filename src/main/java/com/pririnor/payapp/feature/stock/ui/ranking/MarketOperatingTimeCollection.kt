/*
 * Feeds each MarketOperatingTimeInfo from the fragment's observer flow to a new
 * MarketOperatingTimeCollector, suspending while collecting.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

internal class MarketOperatingTimeCollection(
    private val fragment: StockRankingFragment
) {
    suspend fun collect() {
        fragment.marketOperatingTimeInfoObserver.marketOperatingTimeInfo.collect(
            MarketOperatingTimeCollector(fragment)
        )
    }
}
