package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * result is nullable, so check it before reading the card list.
 */
@Serializable
internal data class RankRichCardsResponse(
    override val code: String,
    override val message: String,
    val tid: String,
    override val result: RankRichCardsResult?,
) : ApiResponse
