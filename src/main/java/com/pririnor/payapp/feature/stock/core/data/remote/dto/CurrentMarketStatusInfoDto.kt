/*
 * Serializable market status snapshot: time string, per-market statuses, default nation type.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CurrentMarketStatusInfoDto(
    val now: String,
    val allMarketStatus: List<MarketStatusInfoDto>,
    val defaultNationType: String
)
