/*
 * Handles the "all" entry of a ranking category. It sends an "all" click code for the nation and
 * event key. It then opens StockSubCategoryFragment as a dialog under the ranking fragment's child
 * fragment manager, passing the nation, category, position and default index as fragment
 * arguments.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import androidx.core.os.bundleOf

import app.analytics2.Analytics
import dialogs.FragmentDialogs
import logging.Logger
import util.ClickCodeFormatter

import com.pririnor.payapp.feature.stock.core.domain.entity.RankCategory
import com.pririnor.payapp.feature.stock.ui.common.NationType
import com.pririnor.payapp.feature.stock.ui.ranking.sub.StockSubCategoryFragment

/**
 * 카테고리 클릭 콜백
 * 클릭 로깅 후 StockSubCategoryFragment를 표시
 */
internal class SubCategoryClickAction(
    private val nationType: NationType,
    private val fragment: StockRankingFragment
) : (RankCategory, Int, Int) -> Unit {
    override fun invoke(rankCategory: RankCategory, position: Int, defaultIndex: Int) {
        val eventKey = rankCategory.eventKey
        when (nationType) {
            NationType.KOR -> {
                // The "all" action tells this click apart from the dropdown and star clicks, which
                // use the same prefixes.
                val nClickCode = ClickCodeFormatter.format("Mpayapp.stock/korrank.", eventKey, "all")
                Logger.instance.log("Analytics.sendNClickEvent: $nClickCode")
                Analytics.sendSimpleNClickEvent(nClickCode)
            }
            NationType.USA -> {
                val nClickCode = ClickCodeFormatter.format("Mpayapp.stock/usarank.", eventKey, "all")
                Logger.instance.log("Analytics.sendNClickEvent: $nClickCode")
                Analytics.sendSimpleNClickEvent(nClickCode)
            }
        }
        val subCategoryFragment = StockSubCategoryFragment()
        // bundleOf throws IllegalArgumentException for any value whose type a Bundle cannot hold.
        // NationType and RankCategory must therefore be storable types, such as Serializable or
        // Parcelable.
        subCategoryFragment.arguments = bundleOf(
            "param_nation_type" to nationType,
            "param_rank_category" to rankCategory,
            "param_position" to position,
            "param_default_index" to defaultIndex
        )
        // The dialog is added with the tag "StockSubCategoryFragment", so it can be found by that
        // tag in the child fragment manager.
        FragmentDialogs.show(
            subCategoryFragment,
            fragment.childFragmentManager,
            "StockSubCategoryFragment"
        )
    }
}
