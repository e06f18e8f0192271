/*
 * Drives the recent-stocks list from the view model's UI state, collected only while the fragment
 * is at least started and restarted each time it returns there. Every state first clears the
 * loading indicator, then updates or swaps the recycler view's adapter. A non-empty success fills
 * a StockHomeListAdapter and starts realtime price observation. An empty success, an error or a
 * loading state installs a fallback, a placeholder or the spinner instead.
 */
package com.pririnor.payapp.feature.stock.ui.home.recent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.pririnor.payapp.R
import com.pririnor.payapp.feature.stock.ui.common.UiState
import com.pririnor.payapp.feature.stock.ui.home.HomeFallbackAdapter
import com.pririnor.payapp.feature.stock.ui.home.HomeFallbackState
import com.pririnor.payapp.feature.stock.ui.home.RecentStocksPlaceholderAdapter
import com.pririnor.payapp.feature.stock.ui.home.StockHomeListAdapter
import com.pririnor.payapp.feature.stock.ui.realtime.RealtimePriceItem
import com.pririnor.payapp.feature.stock.ui.realtime.StockItemRealtime
import logging.Logger

internal suspend fun StockHomeRecentFragment.observeRecentStocksRealtime() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.state.collect { state ->
            binding.recyclerView.let { recyclerView ->
                loadingView.setLoading(false)

                when (state) {
                    is UiState.Success -> {
                        if (state.items.isNotEmpty()) {
                            // For example, three items become three realtime rows here and three
                            // RealtimePriceItem entries below, and the log reads START(3).
                            val realtimeItems = state.items.map { StockItemRealtime.create(it) }
                            val currentAdapter =
                                recyclerView.adapter as? StockHomeListAdapter

                            // An existing list adapter is reused so the new list goes into it; the
                            // layout manager is re-chosen in the submitList callback, after the
                            // new list has been submitted.
                            if (currentAdapter != null) {
                                currentAdapter.submitList(realtimeItems) {
                                    recyclerView.changeLayoutManagerBySignificantItemCount()
                                }
                            } else {
                                // Built when the recycler view holds no adapter, or holds a
                                // fallback or placeholder one, as after an empty, error or loading
                                // state.
                                val adapter = StockHomeListAdapter(
                                    requireContext(),
                                    this@observeRecentStocksRealtime,
                                    sharedPreferences,
                                    -1,
                                    createOnCloseListener(),
                                    createFallbackEmptyAction(),
                                    createFallbackTempErrorAction(),
                                    null,
                                    createOnMoveAction(recyclerView),
                                    createOnGiftAction(),
                                    null,
                                ).also {
                                    // Registered before the first submitList so the observer is in
                                    // place for that first update.
                                    it.registerAdapterDataObserver(ItemListener(recyclerView))
                                    it.submitList(realtimeItems)
                                }
                                recyclerView.adapter = adapter
                            }
                            Logger.instance.log("StockHomeRecentFragment.observingRecentStocksRealtimePrice: START(${state.items.size}) ")
                            // Realtime observation under this key runs on every non-empty success,
                            // whether the adapter was reused or newly built.
                            realtimePricePatcher.observe(
                                "key_home_recent",
                                state.items.map { RealtimePriceItem(it.itemCode, it.stockType, it.stockEndType) },
                            )
                        } else {
                            // An empty success replaces the list with the empty fallback, whose
                            // action is the same empty action handed to the list adapter.
                            recyclerView.adapter =
                                HomeFallbackAdapter(
                                    HomeFallbackState.Empty(
                                        R.drawable.stock_home_recent_fallback_empty,
                                        R.string.stock_home_recent_fallback_empty_title,
                                        R.string.stock_home_onboard_action_0,
                                        false,
                                        createFallbackEmptyAction(),
                                    )
                                )
                        }
                    }

                    is UiState.Error -> {
                        recyclerView.adapter = HomeFallbackAdapter(HomeFallbackState.Error(createFallbackTempErrorAction()))
                    }

                    is UiState.Loading -> {
                        // While loading, the current adapter is kept and only the indicator shows;
                        // otherwise the list becomes the placeholder or, when none is wanted, the
                        // empty fallback.
                        if (state.isLoading) {
                            loadingView.setLoading(true)
                        } else {
                            recyclerView.adapter = if (state.showPlaceholder) {
                                RecentStocksPlaceholderAdapter()
                            } else {
                                HomeFallbackAdapter(
                                    HomeFallbackState.Empty(
                                        R.drawable.stock_home_recent_fallback_empty,
                                        R.string.stock_home_recent_fallback_empty_title,
                                        R.string.stock_home_onboard_action_0,
                                        false,
                                        createFallbackEmptyAction(),
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
