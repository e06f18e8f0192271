/*
 * Forwards a view click to the request's sub-category spinner callback with the raw category and
 * with the row position and index fixed at construction.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import android.view.View
import com.pririnor.payapp.feature.stock.ui.realtime.RankCategoryRealtime

internal class SpinnerItemClickListener(
    private val param: StockRankingCategoryListAdapter.CategoryRequest,
    private val rankCategory: RankCategoryRealtime,
    private val position: Int,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        param.onSubCategorySpinnerClick(rankCategory.raw, position, index)
    }
}
