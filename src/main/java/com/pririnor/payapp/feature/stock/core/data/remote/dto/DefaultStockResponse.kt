/*
 * Serializable response envelope typing the BaseResponse result as DefaultStockResult.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable
import response.BaseResponse

/**
 * No field has a default, and only result may be null.
 */
@Serializable
data class DefaultStockResponse(
    override val code: String,
    override val message: String,
    override val tid: String,
    override val result: DefaultStockResult?
) : BaseResponse<DefaultStockResult>
