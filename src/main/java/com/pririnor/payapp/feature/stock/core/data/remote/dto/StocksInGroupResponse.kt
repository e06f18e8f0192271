/*
 * Kotlinx-serializable stocks-in-group reply envelope, typed through BaseResponse.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable
import response.BaseResponse

/**
 * With no defaults, code, message and tid must be present when decoding, while result may be null.
 */
@Serializable
data class StocksInGroupResponse(
    override val code: String,
    override val message: String,
    override val tid: String,
    override val result: StocksInGroupResult?,
) : BaseResponse<StocksInGroupResult>
