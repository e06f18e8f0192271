/*
 * Forwards a click on an IPO item to the request's onIpoItemClick callback, along with the raw
 * category of the row this listener was built for.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import com.pririnor.payapp.feature.stock.core.domain.entity.IpoItem
import com.pririnor.payapp.feature.stock.ui.realtime.RankCategoryRealtime

internal class IpoItemClickListener(private val param: StockRankingCategoryListAdapter.CategoryRequest, private val rankCategory: RankCategoryRealtime) : (IpoItem) -> Unit {
    override fun invoke(item: IpoItem) {
        param.onIpoItemClick.invoke(rankCategory.raw, item);
    }

}
