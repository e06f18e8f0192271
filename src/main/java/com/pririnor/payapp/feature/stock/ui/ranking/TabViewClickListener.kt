/*
 * Applies the request's current tab view style to the view passed in, each time it is invoked.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import android.view.View
import com.pririnor.payapp.feature.stock.ui.common.StockUtils

internal class TabViewClickListener(private val param: StockRankingCategoryListAdapter.CategoryRequest) : (View) -> Unit {
    override fun invoke(view: View) = StockUtils.applyTabViewStyle(view, param.tabViewStyle)
}
