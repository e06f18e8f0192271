/*
 * Pairs request and response metadata, all nullable, with the mapped watchlist items.
 */
package com.pririnor.payapp.thirdparty.nowbrief.watchlist

data class NowBriefWatchlistDebugResult(
    val requestUrl: String?,
    val httpStatus: Int?,
    val code: String?,
    val message: String?,
    val tid: String?,
    val items: List<NowBriefWatchlistItem>,
)
