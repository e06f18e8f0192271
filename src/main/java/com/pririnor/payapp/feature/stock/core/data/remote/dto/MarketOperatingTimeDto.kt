/*
 * Serializable trading schedule for one exchange, with zone details and every time kept as a
 * string.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only the regular opening and closing times are required; the pre-open, pre-market and
 * after-market times may be null, and delayTime becomes zero when missing.
 */
@Serializable
data class MarketOperatingTimeDto(
    val nationType: String,
    val zoneId: String,
    val zoneName: String,
    val isDst: Boolean,
    val stockExchangeName: String,
    val preOpenTime: String? = null,
    val preMarketOpeningTime: String? = null,
    val preMarketClosingTime: String? = null,
    val regularMarketOpeningTime: String,
    val regularMarketClosingTime: String,
    val afterMarketOpeningTime: String? = null,
    val afterMarketClosingTime: String? = null,
    val delayTime: Long = 0
)
