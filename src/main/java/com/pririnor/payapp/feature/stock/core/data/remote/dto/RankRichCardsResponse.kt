/*
 * Serializable BaseResponse envelope carrying code, message, tid and a nullable rich-card result
 * as its payload.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable
import response.BaseResponse

@Serializable
internal data class RankRichCardsResponse(
    override val code: String,
    override val message: String,
    override val tid: String,
    override val result: RankRichCardsResult?,
) : BaseResponse<RankRichCardsResult>
