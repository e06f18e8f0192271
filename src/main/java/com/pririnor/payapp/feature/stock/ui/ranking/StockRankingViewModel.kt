/*
 * Keeps one state flow of ranking categories for each nation. Each flow starts in a forced loading
 * state until refreshRanking fills it with Success or Error from the stock API. The nation tab
 * selection is not stored here: selectNationType only forwards the nation to the request flow of
 * the shared RankingTabChangeObserver.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.StockApi
import com.pririnor.payapp.feature.stock.core.domain.entity.RankCategory
import com.pririnor.payapp.feature.stock.ui.common.NationType
import com.pririnor.payapp.feature.stock.ui.common.UiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The ranking screen's categories of each nation, and its nation tab selection.
 */
class StockRankingViewModel @Inject constructor(
    private val stockApi: StockApi,
    private val rankingTabChangeObserver: RankingTabChangeObserver,
) : ViewModel() {

    private val mutableRankingCategoriesKor = MutableStateFlow<UiState<List<RankCategory>>>(UiState.Loading(isForceLoading = true))
    val rankingCategoriesKor: StateFlow<UiState<List<RankCategory>>> = mutableRankingCategoriesKor

    private val mutableRankingCategoriesUsa = MutableStateFlow<UiState<List<RankCategory>>>(UiState.Loading(isForceLoading = true))
    val rankingCategoriesUsa: StateFlow<UiState<List<RankCategory>>> = mutableRankingCategoriesUsa

    /** Loads the nation's categories again; [isForce] shows the loading state meanwhile. */
    fun refreshRanking(nationType: NationType, isForce: Boolean) {
        // Any nation other than USA, including KOR, writes to the Korean flow.
        val state = if (nationType == NationType.USA) mutableRankingCategoriesUsa else mutableRankingCategoriesKor
        viewModelScope.launch {
            if (isForce) {
                // Without isForce, the previous state stays visible until the result replaces it.
                state.value = UiState.Loading(isForceLoading = true, isReload = true)
            }
            // runCatching catches every Throwable. A cancellation of this launch is therefore also
            // logged and stored as Error.
            runCatching {
                stockApi.getRankingCategories(nationType.name)
            }.onSuccess {
                state.value = UiState.Success(it)
            }.onFailure {
                Logger.instance.error("refreshRanking($nationType) failed. $it")
                state.value = UiState.Error(it)
            }
        }
    }

    /** Asks the ranking screen to show the nation's tab. */
    fun selectNationType(nationType: NationType, isClick: Boolean) {
        Logger.instance.log("StockRankingViewModel.selectNationType($nationType, $isClick)")
        // tryEmit does not suspend, and its result is ignored. Whether the request is delivered
        // depends on the buffer and subscribers of that flow. isClick is only logged.
        rankingTabChangeObserver.nationTypeChangeRequest.tryEmit(nationType)
    }
}
