/*
 * Feeds the fragment's ptrEnabled flow into a HomePtrEnabledCollector, suspending until the flow
 * completes or collection is cancelled.
 */
package com.pririnor.payapp.feature.stock.ui.home

internal class HomePtrEnabledCollectBlock(
    private val fragment: StockHomeFragment
) {
    suspend fun invoke() {
        val homePtrBlockObserver = fragment.homePtrBlockObserver
        homePtrBlockObserver.ptrEnabled.collect(
            HomePtrEnabledCollector(fragment)
        )
    }
}
