/*
 * Collects market operating time only while the fragment is at least RESUMED, restarting
 * collection on each resume and cancelling it on pause.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class MarketOperatingTimeLoop(
    private val fragment: StockRankingFragment
) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            MarketOperatingTimeCollection(fragment).collect()
        }
    }
}
