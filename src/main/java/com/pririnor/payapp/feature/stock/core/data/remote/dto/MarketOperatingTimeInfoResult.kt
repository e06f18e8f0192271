/*
 * Payload of market operating times and the current market status; every field has a default, so
 * missing JSON keys decode as null or an empty list.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import response.ResponseFailure
import kotlinx.serialization.Serializable

@Serializable
data class MarketOperatingTimeInfoResult(
    override val failCode: String? = null,
    override val message: String? = null,
    val data: List<MarketOperatingTimeDto> = emptyList(),
    val currentMarketStatusInfo: CurrentMarketStatusInfoDto? = null,
) : ResponseFailure
