/*
 * Response envelope for rank cards, implementing BaseResponse with code, message, tid and a
 * nullable RankCardsResult payload.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable
import response.BaseResponse

@Serializable
internal data class RankCardsResponse(
    override val code: String,
    override val message: String,
    override val tid: String,
    override val result: RankCardsResult?,
) : BaseResponse<RankCardsResult>
