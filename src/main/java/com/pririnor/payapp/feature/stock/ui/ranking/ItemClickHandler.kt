/*
 * Turns a click on a realtime ranking item into a call to the adapter's onItemClick callback with
 * the category, the row position and the item's stock.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import com.pririnor.payapp.feature.stock.core.domain.entity.RankCategory
import com.pririnor.payapp.feature.stock.ui.realtime.RankItemRealtime

internal class ItemClickHandler(
    private val adapter: StockRankingCategoryListAdapter,
    private val rankCategory: RankCategory,
    private val position: Int
) : (RankItemRealtime) -> Unit {
    override fun invoke(data: RankItemRealtime) {
        adapter.param.onItemClick(rankCategory, position, data.stock)
    }
}
