/*
 * Serializable BaseResponse envelope whose payload is a research group result.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable
import response.BaseResponse

/**
 * result is nullable, so callers must handle null.
 */
@Serializable
internal data class RankResearchResponse(
    override val code: String,
    override val message: String,
    override val tid: String,
    override val result: ResearchGroupResult?,
) : BaseResponse<ResearchGroupResult>
