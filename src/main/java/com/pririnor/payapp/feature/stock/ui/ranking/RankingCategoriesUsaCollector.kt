/*
 * Hands each Usa ranking-category UI state to the fragment's bindRankingCategories. It pairs that
 * state with the Usa header and main lists, the Usa position listener, NationType.USA and the
 * fragment's cached usaState.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import com.pririnor.payapp.feature.stock.core.domain.entity.RankCategory
import com.pririnor.payapp.feature.stock.ui.common.NationType
import com.pririnor.payapp.feature.stock.ui.common.UiState
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class RankingCategoriesUsaCollector<T>(
    private val fragment: StockRankingFragment,
) : FlowCollector<UiState<List<RankCategory>>> {
    override suspend fun emit(value: UiState<List<RankCategory>>) {
        Logger.debug("StockRankingFragment::viewModel.rankingCategoriesUsa - $value")
        with(fragment.binding) {
            // This collector keeps no state of its own, so usaState is read from the fragment
            // again on each emission.
            fragment.bindRankingCategories(
                headerRecyclerView = headerRecyclerViewUsa,
                recyclerView = recyclerViewUsa,
                visiblePositionChangeListener = fragment.positionChangeListenerUsa,
                nation = NationType.USA,
                uiState = value,
                cachedUiState = fragment.usaState
            )
        }
    }
}
