/*
 * Applies a batch of realtime price updates to the ranking list in the fragment's recycler view.
 * For each update it scans every adapter item. Where the item's code matches and its price info
 * differs, it writes the new price info into that item and notifies that one position, so an equal
 * price causes no redraw.
 */
package com.pririnor.payapp.feature.stock.ui.home

import com.pririnor.payapp.feature.stock.core.domain.entity.RankStockUpdate
import logging.Logger

private fun StockHomeFragment.applyRealtimePrices(realtimePrices: List<RankStockUpdate>) {
    Logger.instance.log("StockHomeFragment.observingRealtimePrice.collected(${realtimePrices.size})")
    // When the adapter is missing or is not a RankAdapter, the updates are only logged.
    val adapter = binding.recyclerView.adapter as? RankAdapter
    if (adapter != null) {
        if (realtimePrices.isNotEmpty()) {
            for (realtimePrice in realtimePrices) {
                // Every item with a matching code is updated, not just the first, so the cost is
                // the number of updates times the number of items.
                for ((index, item) in adapter.currentList.withIndex()) {
                    if (item.rankCardRealtime?.stockItemRealtime?.itemCode == realtimePrice.itemCode) {
                        val originPriceInfo = item.rankCardRealtime?.stockItemRealtime?.priceInfo
                        val newPriceInfo = realtimePrice.priceInfo
                        if (newPriceInfo != originPriceInfo) {
                            // Updates the item in place; the list itself is not resubmitted
                            val removedItem = adapter.currentList[index]
                            removedItem.apply {
                                rankCardRealtime?.apply {
                                    stockItemRealtime?.apply {
                                        this.priceInfo = realtimePrice.priceInfo
                                    }
                                }
                            }
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }
}
