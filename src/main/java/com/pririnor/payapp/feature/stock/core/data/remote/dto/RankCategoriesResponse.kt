/*
 * Serializable envelope for the rank-categories call, carrying BaseResponse status fields and an
 * optional RankCategoriesResult.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable
import response.BaseResponse

/**
 * result is nullable, so readers must handle its absence before reaching the list.
 */
@Serializable
data class RankCategoriesResponse(
    override val code: String,
    override val message: String,
    override val tid: String,
    override val result: RankCategoriesResult?,
) : BaseResponse<RankCategoriesResult>
