/*
 * One watchlist stock for callers; only stockCode is non-null, and prices remain raw strings.
 */
package com.pririnor.payapp.thirdparty.nowbrief.watchlist

data class NowBriefWatchlistItem(
    val stockCode: String,
    val stockName: String?,
    val marketStatus: String?,
    val currentPrice: String?,
    val changePrice: String?,
    val changeRate: String?,
    val localTradedAt: String?,
    val endUrl: String?,
)
