/*
 * Serializable card entry: a type string plus nullable ranking-card and research-item payloads.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class RankRichCardDto(
    val type: String,
    val rankingCard: RankCardDto?,
    val researchItem: ResearchItemDto?,
)
