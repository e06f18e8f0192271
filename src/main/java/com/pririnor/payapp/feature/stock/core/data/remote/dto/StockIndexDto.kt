/*
 * Holds one market index or stock quote from the remote API, with its price nested in
 * StockPriceInfoDto. No property has a default, so every key must appear in the payload, and only
 * dealTrendInfo may be null.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class StockIndexDto(
    val stockType: String,
    val stockEndType: String,
    val itemCode: String,
    val reutersCode: String,
    val symbolCode: String,
    val name: String,
    val nationType: String,
    val priceInfo: StockPriceInfoDto,
    val marketStatus: String,
    val localTradedAt: String,
    val delayTime: Long,
    val delayTimeName: String,
    val endUrl: String,
    val dealTrendInfo: DealTradeInfoDto?,
)
