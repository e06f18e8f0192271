/*
 * Serializable BaseResponse envelope that carries code, message and tid around a
 * RealtimePriceInfoResult, which may be null.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable
import response.BaseResponse

@Serializable
data class RealtimePriceInfoResponse(
    override val code: String,
    override val message: String,
    override val tid: String,
    override val result: RealtimePriceInfoResult?
) : BaseResponse<RealtimePriceInfoResult>
