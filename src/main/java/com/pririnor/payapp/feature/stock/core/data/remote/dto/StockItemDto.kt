package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * The wire form of StockItem.
 */
@Serializable
data class StockItemDto(
    val itemCode: String,
    val nationType: String,
    val itemName: String,
    val stockType: String,
    val stockEndType: String,
    val priceInfo: StockPriceInfoDto? = null,
    val endUrl: String,
    val market: String? = null,
    val isInterested: Boolean = false,
    val stockLogoUrl: String,
    val stockFallbackLogoBgColor: String,
    val stockFallbackLogoText: String,
    val investmentInfoUrl: String? = null,
)
