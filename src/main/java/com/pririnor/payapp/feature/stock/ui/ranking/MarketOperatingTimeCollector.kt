/*
 * Stores each market operating time update on the fragment, derives KOR and USA header info from
 * it, and redraws only the header whose info differs from the fragment's cached value. The cache
 * is updated before updateHeader runs, so updateHeader receives the new info.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import com.pririnor.payapp.feature.stock.core.domain.entity.MarketOperatingTimeInfo
import com.pririnor.payapp.feature.stock.ui.common.NationType
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class MarketOperatingTimeCollector(
    private val fragment: StockRankingFragment
) : FlowCollector<MarketOperatingTimeInfo> {
    override suspend fun emit(value: MarketOperatingTimeInfo) {
        fragment.marketOperatingTimeInfo = value
        // Both headers are computed from the same value before either cached field changes.
        val tmpHeaderInfoKor = fragment.headerInfoFor(NationType.KOR, value)
        val tmpHeaderInfoUsa = fragment.headerInfoFor(NationType.USA, value)
        Logger.instance.log("handleMarketOperatingTimeInfo: KOR($tmpHeaderInfoKor), USA($tmpHeaderInfoUsa)")

        // The comparison uses equals, so an update that yields the same header info skips the
        // redraw, and a differing value replaces the cached one.
        if (tmpHeaderInfoKor != fragment.headerInfoKor) {
            Logger.instance.log("handleMarketOperatingTimeInfo: headerInfoKor(${fragment.headerInfoKor}), tmpHeaderInfoKor($tmpHeaderInfoKor)")
            fragment.headerInfoKor = tmpHeaderInfoKor
            fragment.updateHeader(NationType.KOR, fragment.binding.recyclerViewKor, fragment.headerInfoKor)
        }

        if (tmpHeaderInfoUsa != fragment.headerInfoUsa) {
            Logger.instance.log("handleMarketOperatingTimeInfo: headerInfoUsa(${fragment.headerInfoUsa}), tmpHeaderInfoUsa($tmpHeaderInfoUsa)")
            fragment.headerInfoUsa = tmpHeaderInfoUsa
            fragment.updateHeader(NationType.USA, fragment.binding.recyclerViewUsa, fragment.headerInfoUsa)
        }
    }
}
