/*
 * Reacts to each nation type request by logging it, mapping it to a ranking tab definition,
 * selecting that tab and loading that tab's ranking.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

internal class NationTypeCollector(
    private val fragment: StockRankingFragment,
) : FlowCollector<com.pririnor.payapp.feature.stock.ui.common.NationType> {
    override suspend fun emit(value: com.pririnor.payapp.feature.stock.ui.common.NationType) {
        Logger.instance.log("StockRankingFragment::rankingTabChangeObserver.nationTypeChangeRequest - $value")
        // Only USA maps to the USA tab, and every other nation type falls back to KOR.
        val def =
            when (value) {
                com.pririnor.payapp.feature.stock.ui.common.NationType.USA -> StockRankingTabDef.USA
                else -> StockRankingTabDef.KOR
            }
        // With no tabIndicator the tab is not moved, but the ranking below still loads.
        fragment.tabIndicator?.selectTab(def.tabPosition, false)
        fragment.loadRanking(def, false)
    }
}
