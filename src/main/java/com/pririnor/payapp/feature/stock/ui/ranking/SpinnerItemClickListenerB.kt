/*
 * Passes a view click to the request's onSubCategorySpinnerClick with the raw category, the row
 * position and the index captured when the listener was built.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import android.view.View
import com.pririnor.payapp.feature.stock.ui.realtime.RankCategoryRealtime

internal class SpinnerItemClickListenerB(
    private val param: StockRankingCategoryListAdapter.CategoryRequest,
    private val rankCategory: RankCategoryRealtime,
    private val position: Int,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        param.onSubCategorySpinnerClick(rankCategory.raw, position, index)
    }
}
