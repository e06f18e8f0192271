/*
 * Handles a tap on a realtime ranking row. It sends the nation's click analytics for the category
 * event key, then opens the item in the stock web view.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import com.pririnor.payapp.feature.stock.core.domain.entity.RankCategory
import com.pririnor.payapp.feature.stock.ui.common.NationType
import com.pririnor.payapp.feature.stock.ui.realtime.StockItemRealtime

/** Realtime ItemList 아이템 클릭 콜백 */
internal class RealtimeItemClickAction(
    private val nationType: NationType,
    private val fragment: StockRankingFragment
) : (RankCategory, Int, StockItemRealtime) -> Unit {
    override fun invoke(category: RankCategory, position: Int, item: StockItemRealtime) {
        StockRankingAnalytics.sendClick(nationType, category.eventKey)
        // The page opened is the item's endUrl.
        fragment.stockWebViewLauncher.open(fragment.requireContext(), item.endUrl)
    }
}
