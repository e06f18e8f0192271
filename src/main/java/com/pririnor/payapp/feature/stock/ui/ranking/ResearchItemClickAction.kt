/*
 * Handles a tap on a research list item. It sends a click code made from the nation's rank prefix
 * and the category event key, then opens the item's url in the stock web view using the fragment's
 * context.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import app.analytics2.Analytics
import logging.Logger

import com.pririnor.payapp.feature.stock.core.domain.entity.RankCategory
import com.pririnor.payapp.feature.stock.core.domain.entity.ResearchItem
import com.pririnor.payapp.feature.stock.ui.common.NationType

/** Research ItemList 아이템 클릭 콜백 */
internal class ResearchItemClickAction(
    private val nationType: NationType,
    private val fragment: StockRankingFragment
) : (RankCategory, ResearchItem) -> Unit {
    override fun invoke(category: RankCategory, item: ResearchItem) {
        val eventKey = category.eventKey
        when (nationType) {
            NationType.KOR -> {
                // The code is plain concatenation with no action suffix. The other actions here
                // build theirs with ClickCodeFormatter and a suffix.
                val nClickCode = "Mpayapp.stock/korrank.$eventKey"
                Logger.instance.log("Analytics.sendNClickEvent: $nClickCode")
                Analytics.sendSimpleNClickEvent(nClickCode)
            }
            NationType.USA -> {
                val nClickCode = "Mpayapp.stock/usarank.$eventKey"
                Logger.instance.log("Analytics.sendNClickEvent: $nClickCode")
                Analytics.sendSimpleNClickEvent(nClickCode)
            }
        }
        // Navigation runs after analytics, the same way for both nations.
        fragment.stockWebViewLauncher.open(fragment.requireContext(), item.url)
    }
}
