/*
 * Serializable pair of nation type and status; both fields must be present when decoding.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class MarketStatusInfoDto(
    val nationType: String,
    val status: String,
)
