/*
 * Handles a click on a ranking card's rank. It logs and sends a click code, then asks the view
 * model for the ranking category of the card's rankKey. When the category arrives, it builds a
 * StockSubCategoryFragment and caches the category's default sub-category index. That fragment is
 * shown through the home fragment's child fragment manager, with arguments for nation, category,
 * position, index and the card's item code. The failure callback does nothing.
 */
package com.pririnor.payapp.feature.stock.ui.home

import androidx.core.os.bundleOf
import com.pririnor.payapp.feature.stock.ui.common.NationType
import com.pririnor.payapp.feature.stock.ui.ranking.StockIndexCache
import com.pririnor.payapp.feature.stock.ui.ranking.sub.StockSubCategoryFragment
import com.pririnor.payapp.feature.stock.ui.realtime.RankCardRealtime
import app.analytics2.Analytics
import dialogs.FragmentDialogs
import logging.Logger

class RankCardRankClickHandler(
    private val fragment: StockHomeFragment,
) : (RankCardRealtime) -> Unit {
    override fun invoke(realtime: RankCardRealtime) {
        val fullClickCode = "Mpayapp.stock/stockhome.rankingcardrank"
        Logger.instance.log("Analytics.sendNClickEvent: $fullClickCode")
        Analytics.sendSimpleNClickEvent(fullClickCode)
        val model = fragment.viewModel
        val rankKey = realtime.rankKey
        model.requestRankingCategory(rankKey, { category ->
            val childFragmentManager = fragment.childFragmentManager
            // A nation type that cannot be parsed falls back to KOR.
            val type = NationType.parse(realtime.nationType) ?: NationType.KOR
            val defaultSubCategoryIndex = category.defaultSubCategoryIndex
            val itemCode = realtime.stockItemRealtime.itemCode
            val rankingSubCategoryFragment = StockSubCategoryFragment()
            StockIndexCache.save(
                index = defaultSubCategoryIndex,
                key = "${rankingSubCategoryFragment.position}.${category.rankKey}",
            )
            rankingSubCategoryFragment.arguments = bundleOf(
                "param_nation_type" to type,
                "param_rank_category" to category,
                "param_position" to rankingSubCategoryFragment.position,
                "param_default_index" to defaultSubCategoryIndex,
                "param_item_code" to itemCode,
            )
            FragmentDialogs.showFragment(rankingSubCategoryFragment, childFragmentManager, "StockSubCategoryFragment")
        }, { })
    }
}
