/*
 * Reacts to each bottom sheet state by storing it on the fragment and switching realtime price
 * updates: an expanded sheet refreshes the ranking for the selected nation and resumes updates,
 * while any other state pauses them on both the KOR and USA lists.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class BottomSheetStateCollector(
    private val fragment: StockRankingFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Logs the previous state, so it must run before the assignment below overwrites it.
        Logger.instance.log("StockRankingFragment.bottomSheetStateObserver.bottomSheetEvent: old(${fragment.bottomSheetState}), new($value)")
        fragment.bottomSheetState = value
        if (value == BottomSheetBehavior.STATE_EXPANDED) {
            val nationType = fragment.rankingTabChangeObserver.selectedNationType.value
            fragment.viewModel.refreshRanking(nationType, false)
            fragment.resumeRealtimePriceUpdate()
        } else {
            val binding = fragment.binding
            Logger.instance.log("StockRankingFragment.pauseRealtimePriceUpdate()")
            fragment.pauseRealtimePriceUpdate(binding.recyclerViewKor)
            fragment.pauseRealtimePriceUpdate(binding.recyclerViewUsa)
        }
    }
}
