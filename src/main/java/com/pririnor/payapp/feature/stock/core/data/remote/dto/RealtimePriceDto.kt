/*
 * Serializable realtime quote for one item, with its price details nested in StockPriceInfoDto.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RealtimePriceDto(
    val itemCode: String,
    val stockName: String,
    val priceInfo: StockPriceInfoDto
)
