/*
 * Collects two flows for StockHomeRecentFragment, each inside repeatOnLifecycle(STARTED):
 * collection is cancelled when the fragment drops below STARTED and restarts when it returns.
 * Refresh events trigger a reload or a re-render, and realtime price lists are forwarded through
 * RealtimePriceCollector.
 */
package com.pririnor.payapp.feature.stock.ui.home.recent

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * StockHomeRecentFragment 의 Flow 수집.
 * STARTED 상태인 동안에만 수집한다.
 */
internal suspend fun StockHomeRecentFragment.collectHomeRefresh() {
    // repeatOnLifecycle suspends until the lifecycle is destroyed, so the caller must run this in
    // its own coroutine.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        homeRefreshObserver.refreshEvents.collect { refreshEvent ->
            when (refreshEvent) {
                HomeRefreshEvent.COMMON_REFRESH_EVENT -> requestAllStocks(false, false)
                // The lambda passed to render shows a short toast.
                HomeRefreshEvent.REFRESH_DATA_EVENT -> render(false, true, {
                    Toast.makeText(
                        requireContext(),
                        "RefreshData",
                        Toast.LENGTH_SHORT
                    ).show()
                })
                // Tab changes are deliberately ignored here.
                HomeRefreshEvent.MAIN_TAB_CHANGE_EVENT -> Unit
            }
        }
    }
}

internal suspend fun StockHomeRecentFragment.collectRealtimePrices() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        realtimePricePatcher.latestPatches.collect(
            RealtimePriceCollector(this@collectRealtimePrices)
        )
    }
}
