/*
 * Wraps an IPO data load for one category row as a no-argument callback: invoking it has the
 * captured view holder request IPO data for the stored position, request and key.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import com.pririnor.payapp.feature.stock.ui.realtime.RankCategoryRealtime

internal class IpoRequestAction(
    private val holder: StockRankingCategoryListAdapter.CategoryViewHolder,
    private val position: Int,
    private val param: StockRankingCategoryListAdapter.CategoryRequest,
    private val rankCategory: RankCategoryRealtime,
    private val rankKey: String
) : () -> Unit {
    override fun invoke() {
        holder.requestIpoData(
            position,
            param,
            rankCategory,
            rankKey
        )
    }

}
