/*
 * Contract for mapped items, a debug snapshot, and unmapped DTOs, all suspending.
 */
package com.pririnor.payapp.thirdparty.nowbrief.watchlist

interface WatchlistRepository {
    suspend fun getWatchlistItems(): List<NowBriefWatchlistItem>
    suspend fun getDebugResult(): NowBriefWatchlistDebugResult
    suspend fun getRawItems(): List<NowBriefWatchlistItemDto>
}
