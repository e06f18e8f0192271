/*
 * Describes an over-market price snapshot as a kotlinx-serializable data class; prices and ratios
 * stay strings, and each field defaults to null.
 */
package com.pririnor.payapp.thirdparty.nowbrief.watchlist

import kotlinx.serialization.Serializable

/**
 * The null defaults let decoding succeed when a key is missing from the input.
 */
@Serializable
data class OverMarketPriceInfoDto(
    val tradingSessionType: String? = null,
    val overMarketStatus: String? = null,
    val overPrice: String? = null,
    val compareToPreviousPrice: CodeTextNameDto? = null,
    val compareToPreviousClosePrice: String? = null,
    val fluctuationsRatio: String? = null,
    val localTradedAt: String? = null,
    val tradeStopType: TradeStopTypeDto? = null
)
