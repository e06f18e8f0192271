package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * The wire form of StockPriceInfo.
 */
@Serializable
data class StockPriceInfoDto(
    val displayClosePrice: String,
    val displayFluctuationsRatio: String,
    val priceMovement: Int,
)
