/*
 * Rank card payload that also carries the ResponseFailure fields failCode and message, both
 * defaulting to null.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import response.ResponseFailure
import kotlinx.serialization.Serializable

/**
 * data defaults to an empty list, so a missing data key decodes to no cards rather than failing.
 */
@Serializable
internal data class RankCardsResult(
    override val failCode: String? = null,
    override val message: String? = null,
    val data: List<RankCardDto> = emptyList(),
) : ResponseFailure
