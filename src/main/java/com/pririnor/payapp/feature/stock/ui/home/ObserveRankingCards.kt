/*
 * Renders ranking cards from the view model's UI state while the fragment is at least STARTED.
 * Every emission stops both refresh indicators. On Success, an empty list is hidden; otherwise a
 * new adapter gets the cards and realtime price patching starts for stock cards. On Error, the
 * list is hidden. On Loading, the code either shows a refresh loading view or decides whether to
 * keep the current list.
 */
package com.pririnor.payapp.feature.stock.ui.home

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.pririnor.payapp.feature.stock.core.domain.entity.RankRichCard
import com.pririnor.payapp.feature.stock.ui.common.UiState
import com.pririnor.payapp.feature.stock.ui.realtime.RankRichCardRealtime
import com.pririnor.payapp.feature.stock.ui.realtime.RealtimePriceItem
import logging.Logger

private suspend fun StockHomeFragment.observeRankingCards() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.rankingCards.flow.collect { state: UiState<List<RankRichCard>> ->
            if (state !is UiState.Loading) {
                isRankingRequesting = false // 로딩 상태 리셋
            }
            binding!!.apply {
                // Runs for Loading too, so a pending pull-to-refresh or home refresh spinner stops
                // on the next emission of any kind.
                swipeRefreshLayout.isRefreshing = false
                homeRefreshObserver.refreshing.value = false

                rankingCardRecyclerView.apply {
                    when (state) {
                        is UiState.Success -> {
                            if (state.items.isEmpty()) {
                                updateRankingCardVisibility(show = false, isLoading = false)
                            } else {
                                updateRankingCardVisibility(show = true, isLoading = false)
                                // A fresh adapter is built and attached on each Success, replacing
                                // whatever list the view held before.
                                val adapter = RankAdapter(
                                    this@observeRankingCards,
                                    rankingCardClickHandler(this@observeRankingCards),
                                    rankingItemClickHandler(this@observeRankingCards),
                                    rankingMoreClickHandler(this@observeRankingCards),
                                )
                                adapter.submitList(state.items.map {
                                    RankRichCardRealtime.from(it)
                                }.toList())
                                this@apply.adapter = adapter
                                Logger.d(
                                    "StockHomeFragment.observingRankingCardsRealtimePrice: START(${
                                        state.items.filter { it.type == "STOCK" }
                                            .mapNotNull { it.card }
                                    }) "
                                )
                                // Only stock-type cards get realtime price updates
                                realtimePricePatcher.start(
                                    "key_home_ranking_card",
                                    state.items.filter { it.type == "STOCK" }
                                        .mapNotNull { it.card }
                                        .map {
                                            // Each stock card is reduced to its item code, stock
                                            // type and end type. Cards with a null card were
                                            // already dropped by mapNotNull, so the patcher list
                                            // can be shorter than the displayed list.
                                            RealtimePriceItem(
                                                it.stockItem.itemCode,
                                                it.stockItem.stockType,
                                                it.stockItem.stockEndType
                                            )
                                        },
                                )
                            }
                        }

                        is UiState.Error -> updateRankingCardVisibility(show = false, isLoading = false)
                        is UiState.Loading -> {
                            // A refresh load keeps the list area shown in its loading form rather
                            // than hiding it.
                            if (state.isRefresh) {
                                updateRankingCardVisibility(show = true, isLoading = true)
                            } else {
                                val showSkeleton =
                                    visibility == View.VISIBLE && (adapter as? RankAdapter)?.itemCount ?: 0 > 0
                                updateRankingCardVisibility(showSkeleton, isLoading = false)
                            }
                        }
                    }
                }
            }
        }
    }
}
