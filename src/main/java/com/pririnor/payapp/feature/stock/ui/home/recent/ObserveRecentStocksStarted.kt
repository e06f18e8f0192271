/*
 * Runs the shared recent-stocks collection block on the view model state while the fragment is at
 * least started.
 */
package com.pririnor.payapp.feature.stock.ui.home.recent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun StockHomeRecentFragment.observeRecentStocksStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.state.collectRecentStocksBlock(this@observeRecentStocksStarted)
    }
}
