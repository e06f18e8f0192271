/*
 * Fetches a nation's major indices through the stock API in the view model's scope and publishes
 * either the loaded list or an error state on a shared flow. Because replay is 1, a screen that
 * starts collecting later still gets the last state.
 */
package com.pririnor.payapp.feature.stock.ui.home.sub

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.StockApi
import com.pririnor.payapp.feature.stock.ui.common.NationType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Loads the major market indices of a nation for the major-index sheet.
 */
class StockMajorIndexViewModel @Inject constructor(
    private val stockApi: StockApi,
) : ViewModel() {

    private val mutableUiState = MutableSharedFlow<StockMajorIndexState>(replay = 1)
    val uiState: SharedFlow<StockMajorIndexState> = mutableUiState

    fun loadStockMajorIndices(nationType: NationType) {
        viewModelScope.launch {
            runCatching {
                // The nation's enum name, such as KOR, is passed as the API's nation parameter.
                stockApi.getMajorIndices(nationType.name)
            }.onSuccess {
                mutableUiState.emit(StockMajorIndexState.Loaded(it))
            }.onFailure {
                Logger.instance.error("loadStockMajorIndices failed. $it")
                mutableUiState.emit(StockMajorIndexState.Error)
            }
        }
    }
}
