/*
 * Holds one ranking's market status, time-range texts and ranked items.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Decoding fails if items is missing, since only it has no default.
 */
@Serializable
data class RankDataDto(
    val marketStatus: String? = null,
    val localOpenTimeDesc: String? = null,
    val rankingValueDesc: String? = null,
    val fromRankingAt: String? = null,
    val toRankingAt: String? = null,
    val items: List<RankItemDto>
)
