/*
 * Holds a decoded watchlist reply in which every field falls back to null when absent.
 */
package com.pririnor.payapp.thirdparty.nowbrief.watchlist

import kotlinx.serialization.Serializable

@Serializable
data class NowBriefWatchlistResponse(
    val code: String? = null,
    val message: String? = null,
    val tid: String? = null,
    val result: NowBriefWatchlistResultWrapper? = null,
) {
    /**
     * Only the exact code "00" counts as success, and a null code gives false.
     */
    val isSuccess: Boolean
        get() = code == "00"
}
