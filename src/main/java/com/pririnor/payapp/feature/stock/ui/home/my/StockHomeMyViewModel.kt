package com.pririnor.payapp.feature.stock.ui.home.my

import androidx.lifecycle.ViewModel
import api.StockApi
import com.pririnor.payapp.feature.stock.core.domain.entity.StockGroup
import com.pririnor.payapp.feature.stock.core.domain.usecase.GetStocksInGroupUseCase
import com.pririnor.payapp.feature.stock.ui.home.recent.StockInGroupUIModel
import com.pririnor.payapp.feature.stock.ui.common.UiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import logging.Logger

/**
 * The stock home's "my" tab: the user's stock groups, the stocks of the shown group and whether the user agreed that the stock
 * service reads their stock information.
 */
class StockHomeMyViewModel @Inject constructor(
    private val stockApi: StockApi,
    private val stocksInGroupUseCase: GetStocksInGroupUseCase,
) : ViewModel() {

    private val mutableGroupStocks = MutableStateFlow<UiState<List<StockInGroupUIModel>>>(UiState.Loading(isForceLoading = true))
    val groupStocks: StateFlow<UiState<List<StockInGroupUIModel>>> = mutableGroupStocks

    private val mutableMyGroups = MutableStateFlow<UiState<List<StockGroup>>>(UiState.Loading(isForceLoading = true))
    val myGroups: StateFlow<UiState<List<StockGroup>>> = mutableMyGroups

    private val mutableAgreed = MutableStateFlow(false)
    val agreed: StateFlow<Boolean> = mutableAgreed

    /** Loads the groups; [showLoading] shows the loading state meanwhile, [isRetry] marks it a reload. */
    suspend fun requestMyGroupsData(showLoading: Boolean, isRetry: Boolean) {
        if (showLoading) {
            mutableMyGroups.value = UiState.Loading(isForceLoading = true, isReload = isRetry)
        }
        runCatching {
            stockApi.getMyGroups()
        }.onSuccess {
            mutableMyGroups.value = UiState.Success(it)
        }.onFailure {
            Logger.instance.error("requestMyGroupsData failed. $it")
            mutableMyGroups.value = UiState.Error(it)
        }
    }

    /** Loads the stocks of the group; [showLoading] shows the loading state meanwhile. */
    suspend fun requestGroupStocks(groupId: Int, showLoading: Boolean) {
        if (showLoading) {
            mutableGroupStocks.value = UiState.Loading(isForceLoading = true)
        }
        runCatching {
            stocksInGroupUseCase(GetStocksInGroupUseCase.Params(groupId = groupId))
        }.onSuccess {
            mutableGroupStocks.value = UiState.Success(it)
        }.onFailure {
            Logger.instance.error("requestGroupStocks($groupId) failed. $it")
            mutableGroupStocks.value = UiState.Error(it)
        }
    }

    suspend fun agreeToAccessStockInfo(onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        runCatching {
            stockApi.agreeToAccessStockInfo()
        }.onSuccess {
            onSuccess()
        }.onFailure {
            onFailure(it)
        }
    }

    /** Reads the agreement again from the server. */
    suspend fun updateAgreement() {
        runCatching { stockApi.isStockInfoAgreed() }
            .onSuccess { mutableAgreed.value = it }
    }
}
