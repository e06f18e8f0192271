/*
 * On each nation tab selection, stores the tab, requests ranking cards with isFirstResume (then
 * cleared, so later selections pass false) and scrolls to the top.
 */
package com.pririnor.payapp.feature.stock.ui.home

import com.pririnor.payapp.feature.stock.ui.common.NationType

private suspend fun StockHomeFragment.observeRankingTabClicks() {
    rankingTabClickObserver.selection.nationType.collect { tab: NationType ->
        binding!!.apply {
            nationType = tab

            requestRankingCards(isFirstResume, force = false)
            isFirstResume = false
            rankingCardRecyclerView.scrollToPosition(0)
        }
    }
}
