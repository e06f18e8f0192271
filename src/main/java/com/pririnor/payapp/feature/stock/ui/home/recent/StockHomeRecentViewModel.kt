/*
 * Loads the recent stock list and exposes it as a read-only StateFlow of UiState. The state starts
 * as a forced Loading. Each requestRecentStocks call launches in viewModelScope, may publish
 * Loading, and then sets Success with the use case result or Error with the caught throwable.
 */
package com.pririnor.payapp.feature.stock.ui.home.recent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.feature.stock.core.domain.usecase.GetStocksInGroupUseCase
import com.pririnor.payapp.feature.stock.ui.common.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger

/**
 * 최근 종목 리스트 ViewModel.
 */
class StockHomeRecentViewModel(private val stocksInGroupUseCase: GetStocksInGroupUseCase) : ViewModel() {

    /**
     * A forced Loading state means collectors see loading before the first request finishes.
     */
    private val mutableState = MutableStateFlow<UiState<List<StockInGroupUIModel>>>(
        UiState.Loading(isForceLoading = true),
    )

    val state: StateFlow<UiState<List<StockInGroupUIModel>>> = mutableState.asStateFlow()

    /** 최근 종목 조회 */
    fun requestRecentStocks(useLoading: Boolean, isReload: Boolean) {
        // Calls are not deduplicated, so with overlapping requests the last one to finish sets the
        // final state.
        viewModelScope.launch {
            // With useLoading false, the previous state, such as an old Success list, stays
            // visible until the new result arrives.
            if (useLoading) {
                mutableState.value = UiState.Loading(
                    isForceLoading = true,
                    isReload = isReload,
                )
            }

            runCatching {
                stocksInGroupUseCase(GetStocksInGroupUseCase.Params(groupId = -1))
            }.onSuccess { result ->
                Logger.instance.info("requestRecentStocks succeeded: $result")
                mutableState.value = UiState.Success(result)
            }.onFailure { throwable ->
                Logger.instance.error("requestRecentStocks failed. $throwable")
                // Any throwable becomes Error state instead of propagating out of the coroutine.
                mutableState.value = UiState.Error(throwable)
            }
        }
    }
}
