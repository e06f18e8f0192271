/*
 * Carries the watchlist items together with an optional stock main URL.
 */
package com.pririnor.payapp.thirdparty.nowbrief.watchlist

import kotlinx.serialization.Serializable

@Serializable
data class NowBriefWatchlistResultWrapper(
    val data: List<NowBriefWatchlistItemDto> = emptyList(),
    val stockMainUrl: String? = null,
)
