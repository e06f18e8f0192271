/*
 * Loads the ranking for one rank key by passing it unchanged to StockApi.getRankingData; any
 * failure reaches the caller.
 */
package com.pririnor.payapp.feature.stock.core.domain.usecase

import api.StockApi
import com.pririnor.payapp.feature.stock.core.domain.entity.RankingResponse

/**
 * The ranking of one rank key.
 */
class GetRankingDataUseCase(
    private val stockApi: StockApi,
) {
    suspend operator fun invoke(params: Params): RankingResponse = stockApi.getRankingData(params.rankKey)

    data class Params(val rankKey: String)
}
