package com.pririnor.payapp.feature.stock.ui.home.my

import androidx.lifecycle.ViewModel
import api.StockApi
import com.pririnor.payapp.feature.stock.core.domain.entity.StockGroup
import com.pririnor.payapp.feature.stock.ui.common.UiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import logging.Logger

/**
 * The stock home's "my" tab: the user's stock groups and whether the user agreed that the stock
 * service reads their stock information.
 */
class StockHomeMyViewModel @Inject constructor(
    private val stockApi: StockApi,
) : ViewModel() {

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
