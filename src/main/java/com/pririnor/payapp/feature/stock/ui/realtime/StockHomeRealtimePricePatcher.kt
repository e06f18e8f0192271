package com.pririnor.payapp.feature.stock.ui.realtime

import com.pririnor.payapp.feature.stock.core.domain.entity.RankStockUpdate

/**
 * Hands the stock home's collected realtime prices to its listener.
 */
class StockHomeRealtimePricePatcher(
    val priceUpdateListener: PriceUpdateListener,
) {
    fun interface PriceUpdateListener {
        fun onPriceUpdated(updates: List<RankStockUpdate>)
    }
}
