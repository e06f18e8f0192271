/*
 * Feeds the ranking tab's selectedNationType flow into a NationTypeCollector, suspending until the
 * flow completes or collection is cancelled.
 */
package com.pririnor.payapp.feature.stock.ui.home

internal class NationTypeCollectBlock(
    private val fragment: StockHomeFragment
) {
    suspend fun invoke() {
        val rankingTabChangeObserver = fragment.rankingTabChangeObserver
        rankingTabChangeObserver.selectedNationType.collect(
            NationTypeCollector(fragment)
        )
    }
}
