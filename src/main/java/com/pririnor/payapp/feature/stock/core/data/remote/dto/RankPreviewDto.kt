/*
 * Serializable ranking preview payload with a title, ranked items, and an optional icon URL and
 * polling interval.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RankPreviewDto(
    val title: String,
    val iconUrl: String? = null,
    val pollingInterval: Long? = null,
    val items: List<RankItemDto>
)
