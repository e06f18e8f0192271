/*
 * Handles the interest (star) button on a realtime ranking row. It sends a click code built from
 * the nation's rank prefix, the category event key and the direction of the toggle. It then opens
 * the interest group bottom sheet for that item and position, hosted by the ranking fragment's
 * child fragment manager.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import app.analytics2.Analytics
import logging.Logger
import util.ClickCodeFormatter

import com.pririnor.payapp.feature.stock.core.domain.entity.RankCategory
import com.pririnor.payapp.feature.stock.ui.common.NationType
import com.pririnor.payapp.feature.stock.ui.ranking.interested.StockInterestedGroupBottomSheetFragment
import com.pririnor.payapp.feature.stock.ui.realtime.StockItemRealtime

/** 관심 버튼 클릭 콜백 */
internal class InterestedClickAction(
    private val nationType: NationType,
    private val fragment: StockRankingFragment
) : (RankCategory, Int, StockItemRealtime) -> Unit {
    override fun invoke(category: RankCategory, position: Int, item: StockItemRealtime) {
        when (nationType) {
            NationType.KOR -> {
                // The code depends on the state before the toggle. An item that is already
                // interested reports "staroff", and any other item reports "staron".
                val nClickCode = if (item.isInterested) ClickCodeFormatter.format("Mpayapp.stock/korrank.", category.eventKey, "staroff")
                else ClickCodeFormatter.format("Mpayapp.stock/korrank.", category.eventKey, "staron")
                Logger.instance.log("Analytics.sendNClickEvent: $nClickCode")
                Analytics.sendSimpleNClickEvent(nClickCode)
            }
            // This branch matches KOR except that it uses the usarank prefix.
            NationType.USA -> {
                val nClickCode = if (item.isInterested) ClickCodeFormatter.format("Mpayapp.stock/usarank.", category.eventKey, "staroff")
                else ClickCodeFormatter.format("Mpayapp.stock/usarank.", category.eventKey, "staron")
                Logger.instance.log("Analytics.sendNClickEvent: $nClickCode")
                Analytics.sendSimpleNClickEvent(nClickCode)
            }
        }
        // The sheet opens after the analytics for both nations. It receives the item and its row
        // position.
        StockInterestedGroupBottomSheetFragment.show(
            fragment.childFragmentManager,
            item, position
        )
    }
}
