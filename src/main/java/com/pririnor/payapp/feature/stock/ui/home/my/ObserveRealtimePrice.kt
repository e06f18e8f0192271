/*
 * Feeds realtime price updates into the fragment's collector only while it is at least STARTED,
 * cancelling on stop and relaunching on restart.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun StockHomeMyFragment.observeRealtimePrice() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        realtimePricePatcher.updates.collect(StockHomeMyRealtimeCollector(this@observeRealtimePrice))
    }
}
