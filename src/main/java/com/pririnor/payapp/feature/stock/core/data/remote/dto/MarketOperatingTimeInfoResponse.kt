/*
 * Serializable response envelope holding code, message and tid, with a nullable
 * MarketOperatingTimeInfoResult payload typed through BaseResponse.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable
import response.BaseResponse

@Serializable
data class MarketOperatingTimeInfoResponse(
    override val code: String,
    override val message: String,
    override val tid: String,
    override val result: MarketOperatingTimeInfoResult?,
) : BaseResponse<MarketOperatingTimeInfoResult>
