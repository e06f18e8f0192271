/*
 * On each Unit call it logs, then has the view holder reload its realtime price updates; the log
 * names this the debounced path.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import logging.Logger

internal class RealtimePriceUpdateListener(
    private val holder: StockRankingCategoryListAdapter.CategoryViewHolder,
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        Logger.log("StockRankingCategoryListAdapter: Debounced - reloadRealtimePriceUpdate()")
        holder.reloadRealtimePriceUpdate()
    }
}
