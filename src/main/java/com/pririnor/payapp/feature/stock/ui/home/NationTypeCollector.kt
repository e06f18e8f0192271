/*
 * On a changed nation type, stores it, reloads the ranking cards and scrolls the list back to the
 * top.
 */
package com.pririnor.payapp.feature.stock.ui.home

import com.pririnor.payapp.feature.stock.ui.common.NationType
import kotlinx.coroutines.flow.FlowCollector

class NationTypeCollector(
    private val fragment: StockHomeFragment
) : FlowCollector<NationType> {

    override suspend fun emit(value: NationType) {
        val binding = fragment.binding!!

        // Equal repeats do nothing, so no duplicate reload happens.
        if (fragment.nationType != value) {
            fragment.nationType = value
            fragment.requestRankingCards(fragment.isFirstResume, true)
            // Cleared after the request so later changes pass false as the first argument.
            fragment.isFirstResume = false
            binding.rankingCardRecyclerView.scrollToPosition(0)
        }
    }
}
