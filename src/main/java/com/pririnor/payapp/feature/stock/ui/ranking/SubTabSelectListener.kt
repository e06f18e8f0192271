/*
 * Handles the choice of a sub-tab inside a ranking category row. It resets the row's remembered
 * page, shows both loading indicators and stores the chosen index. It then requests ranking data
 * for that sub-tab's key and sends the sub-category click event.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import com.pririnor.payapp.feature.stock.core.domain.entity.RankCategory
import com.pririnor.payapp.feature.stock.ui.realtime.RankCategoryRealtime

internal class SubTabSelectListener(
    private val adapter: StockRankingCategoryListAdapter,
    private val position: Int,
    private val holder: StockRankingCategoryListAdapter.CategoryViewHolder,
    private val category: RankCategory,
    private val param: StockRankingCategoryListAdapter.CategoryRequest,
    private val rankCategory: RankCategoryRealtime
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // The argument is the sub-tab index, while this.position is the row's adapter position;
        // that index must lie within subCategories, or get throws.
        adapter.pageIndexByPosition[this.position] = 0
        holder.primaryLoadingState.setLoading(true)
        holder.secondaryLoadingState.setLoading(true)

        // 사용한 서브탭 위치를 기억한다.
        StockIndexCache.save(position, "${this.position}.${category.rankKey}")
        holder.requestRankingData(
            this.position,
            param,
            rankCategory,
            category.subCategories.get(position).rankKey,
            false
        )
        StockRankingAnalytics.sendSubCategoryClick(
            param.nationType,
            rankCategory.raw.eventKey,
            category.subCategories.get(position).eventKey
        )
    }
}
