/*
 * Feeds each nation type change request from rankingTabChangeObserver into NationTypeCollector,
 * suspending while collecting.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

internal suspend fun collectNationTypeChanges(fragment: StockRankingFragment) {
    fragment.rankingTabChangeObserver.nationTypeChangeRequest.collect(NationTypeCollector(fragment))
}
