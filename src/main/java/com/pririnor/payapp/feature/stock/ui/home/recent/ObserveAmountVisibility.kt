/*
 * Re-renders the recent-stocks list whenever amount visibility emits, collecting only while the
 * fragment is at least started.
 */
package com.pririnor.payapp.feature.stock.ui.home.recent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.pririnor.payapp.feature.stock.ui.home.StockHomeListAdapter

internal suspend fun StockHomeRecentFragment.observeAmountVisibility() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        amountVisibilityObserver.visible.collect {
            // Only a StockHomeListAdapter is notified; a null adapter or a fallback or placeholder
            // adapter ignores the change.
            binding.recyclerView.adapter?.let {
                (it as? StockHomeListAdapter)?.onAmountVisibilityChanged()
            }
        }
    }
}
