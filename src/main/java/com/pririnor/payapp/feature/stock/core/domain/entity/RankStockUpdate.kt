package com.pririnor.payapp.feature.stock.core.domain.entity

/**
 * A realtime price for one stock.
 */
data class RankStockUpdate(
    val itemCode: String,
    val priceInfo: StockPriceInfo,
)
