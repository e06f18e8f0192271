/*
 * While the fragment is at least STARTED, reacts to each bottom sheet state value: 3 hides a
 * visible onboarding layout, and a move from 3 to 6 marks home as refreshing and re-requests
 * ranking cards.
 */
package com.pririnor.payapp.feature.stock.ui.home

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private suspend fun StockHomeFragment.observeBottomSheetState() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        bottomSheetStateObserver.bottomSheetEvent.collect { state: Int ->
            val prevState = rankingCardCount
            rankingCardCount = state
            binding!!.apply {
                if (onBoardingLayout.visibility == View.VISIBLE) {
                    if (state == 3) hideOnboarding(true)
                } else if (state == 6 && prevState == 3) {
                    homeRefreshObserver.refreshing.value = true
                    requestRankingCards(visiblePossible = false, force = false)
                }
            }
        }
    }
}
