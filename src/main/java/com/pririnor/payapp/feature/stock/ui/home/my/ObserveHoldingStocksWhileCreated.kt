/*
 * Collects holding stock state while the fragment is at least created, restarting each time it
 * returns to that state. Each state goes into myHoldingStocks and is then handled by its reason.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.feature.stock.core.domain.entity.HoldingStockState
import kotlinx.coroutines.flow.catch
import logging.Logger

internal suspend fun StockHomeMyFragment.observeHoldingStocksWhileCreated() {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        viewModel().holdingStocks
            .observe()
            .catch { Logger.log("Failed to observe my holding stocks : $it") }
            .collect { state ->
                Logger.log("My holding stocks have been changed. $state")
                myHoldingStocks = state

                Logger.log("StockHomeMyFragment.handleMyHoldingStocksEvent($state)")
                // Branches are checked in order, so a Changed state with reason agreeUpdated is
                // ignored even when urgent. States that are not Changed are only stored.
                when {
                    state is HoldingStockState.Changed && state.reason == "toReconnect" -> {
                        val stockRv = binding?.groupBar?.groupList as? RecyclerView
                        val headListAdapter = stockRv?.adapter as? StockHomeMyHeaderListAdapter
                        val currentAdapter = headListAdapter?.let { adapter ->
                            adapter.groups.getOrNull(adapter.selectedIndex)?.id
                        }
                        // The id is null when the binding, header adapter or selected group is
                        // missing. Then no refresh runs, as it does for any id other than -3.
                        if (currentAdapter == -3) refreshGroupStocks(userAction = true, fromMyData = false)
                    }
                    state is HoldingStockState.Changed && state.reason == "agreeUpdated" -> {}
                    state is HoldingStockState.Changed && state.isUrgent -> refreshAll()
                }
            }
    }
}
