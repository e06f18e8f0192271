/*
 * Loads a group's stocks from StockApi and wraps each one, in the server's order, as a
 * StockInGroupUIModel around a StockItemRealtime.
 */
package com.pririnor.payapp.feature.stock.core.domain.usecase

import api.StockApi
import com.pririnor.payapp.feature.stock.ui.home.recent.StockInGroupUIModel
import com.pririnor.payapp.feature.stock.ui.realtime.StockItemRealtime

/**
 * The stocks of a group (groupId -1: the recently viewed stocks).
 */
class GetStocksInGroupUseCase(
    private val stockApi: StockApi,
) {
    /**
     * Failures are not caught here; StockHomeMyViewModel.requestGroupStocks turns them into
     * UiState.Error.
     */
    suspend operator fun invoke(params: Params): List<StockInGroupUIModel> =
        stockApi.getStocksInGroup(params.groupId).map { StockInGroupUIModel(StockItemRealtime.fromStockItem(it)) }

    data class Params(val groupId: Int)
}
