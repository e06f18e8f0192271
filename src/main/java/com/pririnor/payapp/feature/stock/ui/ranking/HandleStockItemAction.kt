/*
 * Wraps a ranking reload for one category row as a no-argument callback, asking the captured view
 * holder to request ranking data again for the stored position and key.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import com.pririnor.payapp.feature.stock.ui.realtime.RankCategoryRealtime

internal class HandleStockItemAction(
    private val holder: StockRankingCategoryListAdapter.CategoryViewHolder,
    private val position: Int,
    private val adapter: StockRankingCategoryListAdapter,
    private val rankCategory: RankCategoryRealtime,
    private val rankKey: String
) : () -> Unit {
    override fun invoke() {
        // The adapter's param is read at call time, so the request uses whatever parameters the
        // adapter holds when this runs.
        holder.requestRankingData(
            position,
            adapter.param,
            rankCategory,
            rankKey,
            true
        )
    }
}
