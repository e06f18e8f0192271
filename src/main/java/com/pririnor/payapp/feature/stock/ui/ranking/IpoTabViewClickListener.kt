/*
 * Applies the request's tab view style to whatever view it is given, reading the style each time
 * it runs.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import android.view.View
import com.pririnor.payapp.feature.stock.ui.common.StockUtils

internal class IpoTabViewClickListener(private val param: StockRankingCategoryListAdapter.CategoryRequest) : (View) -> Unit {
    override fun invoke(view: View) = StockUtils.applyTabViewStyle(view, param.tabViewStyle)
}
