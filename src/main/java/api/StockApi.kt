package api

import com.pririnor.payapp.feature.stock.core.domain.entity.RankStockUpdate

/**
 * The stock server's realtime prices for a screen.
 */
interface StockApi {

    suspend fun getRealtimePrices(
        screenType: String,
        stationLevel: String,
        itemCodes: String,
    ): RealtimePrices

    /**
     * The prices and how long to wait before asking again.
     */
    data class RealtimePrices(
        val prices: List<RankStockUpdate>,
        val pollIntervalMillis: Long,
    )
}
