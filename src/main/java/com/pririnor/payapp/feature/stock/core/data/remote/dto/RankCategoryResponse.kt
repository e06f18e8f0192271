/*
 * Wraps a nullable RankCategoryResult in the BaseResponse envelope of code, message and tid for
 * serialization.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable
import response.BaseResponse

@Serializable
data class RankCategoryResponse(
    override val code: String,
    override val message: String,
    override val tid: String,
    override val result: RankCategoryResult?,
) : BaseResponse<RankCategoryResult>
