/*
 * Polls realtime prices for a set of item codes, emitting each response's price list and sleeping
 * the interval the response gives between requests. Failures other than cancellation are logged,
 * counted and retried after 5000 ms. A success resets the count, so only ten consecutive failures
 * end the flow.
 */
package com.pririnor.payapp.feature.stock.core.domain.usecase

import api.StockApi
import com.pririnor.payapp.feature.stock.core.domain.entity.RankStockUpdate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.yield
import logging.Logger

class ObserveRealtimePriceInfoUseCase(
    private val priceService: StockApi
) {

    fun execute(param: PriceQuery): Flow<List<RankStockUpdate>> = flow {
        // Local to each collection, so concurrent collectors count their failures separately.
        var failureCount = 0
        while (true) {
            yield()

            val delayMillis = runCatching {
                // Keys are sent as one comma-joined string, e.g. ["A", "B"] becomes "A,B".
                priceService.getRealtimePrices(
                    screenType = param.market,
                    stationLevel = param.type,
                    itemCodes = param.keySet.joinToString(",")
                ).also { response ->
                    emit(response.prices)
                    failureCount = 0
                }.pollIntervalMillis
            }.getOrElse { e ->
                if (e is CancellationException) throw e
                failureCount++
                Logger.warning("Failed to get realtime price. $e")
                5000L
            }

            if (failureCount >= 10) {
                break
            }
            delay(delayMillis)
        }
    }

    /**
     * The market ("domestic", "worldstock"), the type ("stock", "index") and the item keys to price.
     */
    data class PriceQuery(
        val market: String,
        val type: String,
        val keySet: List<String>,
    )
}
