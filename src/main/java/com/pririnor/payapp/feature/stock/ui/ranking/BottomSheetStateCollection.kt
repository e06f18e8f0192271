/*
 * Feeds every value of the fragment's bottomSheetEvent flow to a new BottomSheetStateCollector,
 * suspending while collecting.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

internal class BottomSheetStateCollection(
    private val fragment: StockRankingFragment
) {
    suspend fun collect() {
        fragment.bottomSheetStateObserver.bottomSheetEvent.collect(BottomSheetStateCollector(fragment))
    }
}
