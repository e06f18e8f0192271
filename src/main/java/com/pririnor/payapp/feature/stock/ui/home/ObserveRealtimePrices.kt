/*
 * Collects patched prices only while STARTED, so a stopped fragment gets no price updates;
 * collection restarts on each start.
 */
package com.pririnor.payapp.feature.stock.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun StockHomeFragment.observeRealtimePrices() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectRealtimePrices()
    }
}
