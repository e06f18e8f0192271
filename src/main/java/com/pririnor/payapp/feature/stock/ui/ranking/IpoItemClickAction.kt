/*
 * Handles a tap on an IPO list item. It sends the nation's click analytics for the category event
 * key, then opens the item's url in the stock web view.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import com.pririnor.payapp.feature.stock.core.domain.entity.IpoItem
import com.pririnor.payapp.feature.stock.core.domain.entity.RankCategory
import com.pririnor.payapp.feature.stock.ui.common.NationType

/** Ipo ItemList 아이템 클릭 콜백 */
internal class IpoItemClickAction(
    private val nationType: NationType,
    private val fragment: StockRankingFragment
) : (RankCategory, IpoItem) -> Unit {
    override fun invoke(category: RankCategory, item: IpoItem) {
        StockRankingAnalytics.sendClick(nationType, category.eventKey)
        // requireContext throws if the fragment is not attached.
        fragment.stockWebViewLauncher.open(fragment.requireContext(), item.url)
    }
}
