/*
 * Collects the view model's rankingCategoriesUsa states into a RankingCategoriesUsaCollector while
 * the fragment is at least CREATED. observe suspends until the lifecycle ends.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.pririnor.payapp.feature.stock.ui.common.UiState

class ObserveRankingCategoriesUsa(
    private val fragment: StockRankingFragment,
) {
    suspend fun observe() {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            with(fragment.viewModel) {
                rankingCategoriesUsa.collect(RankingCategoriesUsaCollector<UiState<*>>(fragment))
            }
        }
    }
}
