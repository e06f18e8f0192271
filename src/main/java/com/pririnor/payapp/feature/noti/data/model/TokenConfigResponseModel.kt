/*
 * Serializable BaseResponse envelope whose result holds a TokenConfigResultModel.
 */
package com.pririnor.payapp.feature.noti.data.model

import kotlinx.serialization.Serializable
import response.BaseResponse

/**
 * The result is nullable, so callers must handle a response without one.
 */
@Serializable
data class TokenConfigResponseModel(
    override val code: String,
    override val message: String,
    override val tid: String,
    override val result: TokenConfigResultModel?
) : BaseResponse<TokenConfigResultModel>
