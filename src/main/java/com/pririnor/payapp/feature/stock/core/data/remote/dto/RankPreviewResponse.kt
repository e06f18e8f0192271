/*
 * Top-level response envelope for the rank preview call; it implements the shared BaseResponse
 * contract with a nullable result.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable
import response.BaseResponse

@Serializable
data class RankPreviewResponse(
    override val code: String,
    override val message: String,
    override val tid: String,
    override val result: RankPreviewResult?
) : BaseResponse<RankPreviewResult>
