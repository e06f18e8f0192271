/*
 * Hands each Kor ranking-category UI state to the fragment's bindRankingCategories. It pairs that
 * state with the Kor header and main lists, the Kor position listener, NationType.KOR and the
 * fragment's cached korState.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import com.pririnor.payapp.feature.stock.core.domain.entity.RankCategory
import com.pririnor.payapp.feature.stock.ui.common.NationType
import com.pririnor.payapp.feature.stock.ui.common.UiState
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class RankingCategoriesKorCollector<T>(
    private val fragment: StockRankingFragment,
) : FlowCollector<UiState<List<RankCategory>>> {
    override suspend fun emit(value: UiState<List<RankCategory>>) {
        Logger.debug("StockRankingFragment::viewModel.rankingCategoriesKor - $value")
        with(fragment.binding) {
            // This collector keeps no state of its own, so korState is read from the fragment
            // again on each emission.
            fragment.bindRankingCategories(
                headerRecyclerView = headerRecyclerViewKor,
                recyclerView = recyclerViewKor,
                visiblePositionChangeListener = fragment.positionChangeListenerKor,
                nation = NationType.KOR,
                uiState = value,
                cachedUiState = fragment.korState
            )
        }
    }
}
