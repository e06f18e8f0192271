/*
 * Pairs each nation tab with its position and nation type. fromPosition, and fromIndex which
 * delegates to it, return null for any position other than 0 or 1.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import com.pririnor.payapp.feature.stock.ui.common.NationType

/**
 * The ranking screen's nation tabs, in tab order.
 */
enum class StockRankingTabDef(val tabPosition: Int, val nationType: NationType) {
    KOR(0, NationType.KOR),
    USA(1, NationType.USA),
    ;

    companion object {
        fun fromPosition(position: Int): StockRankingTabDef? = entries.firstOrNull { it.tabPosition == position }

        fun fromIndex(index: Int): StockRankingTabDef? = fromPosition(index)
    }
}
