package com.pririnor.payapp.feature.stock.ui.home.recent

import com.pririnor.payapp.feature.stock.ui.common.UiState
import com.pririnor.payapp.feature.stock.ui.home.StockHomeListAdapter
import kotlinx.coroutines.flow.Flow
import logging.Logger

/**
 * Shows each state of the recent stocks in the fragment's list: the stocks of a success (in the
 * list's adapter, made once), an empty list otherwise.
 */
suspend fun Flow<UiState<List<StockInGroupUIModel>>>.collectRecentStocksBlock(fragment: StockHomeRecentFragment) {
    collect { state ->
        Logger.instance.log("StockHomeRecentFragment.recentStocks($state)")
        val items = (state as? UiState.Success)?.data.orEmpty()
        handleRealtimePrices(items, fragment)
    }
}

/** Puts the stocks, with their latest prices, in the fragment's list. */
fun handleRealtimePrices(latestPatches: List<StockInGroupUIModel>, fragment: StockHomeRecentFragment) {
    val recyclerView = fragment.binding.recyclerView
    val adapter = recyclerView.adapter as? StockHomeListAdapter
        ?: StockHomeListAdapter(recyclerView.context) { stock ->
            fragment.webViewLauncher.open(fragment.requireContext(), stock.endUrl)
        }.also { recyclerView.adapter = it }
    adapter.submitList(latestPatches.map { it.stock })
}
