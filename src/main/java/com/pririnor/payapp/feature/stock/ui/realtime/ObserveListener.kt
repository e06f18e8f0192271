/*
 * Forwards each batch of rank-stock updates to the patcher's price update listener.
 */
package com.pririnor.payapp.feature.stock.ui.realtime

import com.pririnor.payapp.feature.stock.core.domain.entity.RankStockUpdate

internal class ObserveListener(private val patcher: StockHomeRealtimePricePatcher) :
    (List<RankStockUpdate>) -> Unit {
    override fun invoke(updates: List<RankStockUpdate>) {
        // Passes the same list on every call, with no filtering.
        patcher.priceUpdateListener.onPriceUpdated(updates)
    }
}
