/*
 * Rich-card payload: the card list plus ResponseFailure failure fields.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import response.ResponseFailure
import kotlinx.serialization.Serializable

/**
 * All fields have defaults, so absent keys decode as null or an empty list.
 */
@Serializable
internal data class RankRichCardsResult(
    override val failCode: String? = null,
    override val message: String? = null,
    val data: List<RankRichCardDto> = emptyList(),
) : ResponseFailure
