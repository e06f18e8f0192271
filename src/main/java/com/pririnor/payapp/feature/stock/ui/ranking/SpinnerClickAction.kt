/*
 * Handles a tap on a category dropdown. It sends a "dropdown" click code for the nation and the
 * category event key. It then shows the spinner bottom sheet for the category in the ranking
 * fragment's child fragment manager.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import app.analytics2.Analytics
import logging.Logger
import util.ClickCodeFormatter

import com.pririnor.payapp.feature.stock.core.domain.entity.RankCategory
import com.pririnor.payapp.feature.stock.ui.common.NationType
import com.pririnor.payapp.feature.stock.ui.ranking.spinner.StockRankingSpinnerBottomSheetFragment

/**
 * 카테고리 드롭다운 클릭 콜백
 * 클릭 로깅 후 StockRankingSpinnerBottomSheetFragment를 표시
 */
internal class SpinnerClickAction(
    private val nationType: NationType,
    private val fragment: StockRankingFragment
) : (RankCategory, Int, Int) -> Unit {
    override fun invoke(rankCategory: RankCategory, position: Int, defaultIndex: Int) {
        val eventKey = rankCategory.eventKey
        when (nationType) {
            NationType.KOR -> {
                // ClickCodeFormatter combines the prefix, the event key and the "dropdown" action.
                // Only the prefix differs between KOR and USA.
                val nClickCode = ClickCodeFormatter.format("Mpayapp.stock/korrank.", eventKey, "dropdown")
                Logger.instance.log("Analytics.sendNClickEvent: $nClickCode")
                Analytics.sendSimpleNClickEvent(nClickCode)
            }
            NationType.USA -> {
                val nClickCode = ClickCodeFormatter.format("Mpayapp.stock/usarank.", eventKey, "dropdown")
                Logger.instance.log("Analytics.sendNClickEvent: $nClickCode")
                Analytics.sendSimpleNClickEvent(nClickCode)
            }
        }
        // The sheet takes defaultIndex before position, which is the reverse of this callback's
        // parameter order. Swapping them here would mix up the two values.
        StockRankingSpinnerBottomSheetFragment.show(
            fragment.childFragmentManager,
            rankCategory, defaultIndex, position
        )
    }
}
