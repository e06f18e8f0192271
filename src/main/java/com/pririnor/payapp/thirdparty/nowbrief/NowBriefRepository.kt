/*
 * Wraps NowBriefAppSearchManager in a singleton that checks the enabled switch on every call and
 * logs each write. Index, remove and clear calls switch to Dispatchers.IO and pass through to the
 * manager. Count and read calls add no dispatcher switch. With the switch off, index calls return
 * empty summaries, remove and clear calls do nothing, and reads give zero or an empty list.
 */
package com.pririnor.payapp.thirdparty.nowbrief

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

@Singleton
class NowBriefRepository @Inject constructor(
    private val searchManager: NowBriefAppSearchManager
) {

    // Feature switch; always on in this build.
    private val enabled = true

    /**
     * Returns whatever putFx returns. The entry count is logged before the call, so the log line
     * appears even if indexing then fails.
     */
    suspend fun indexFx(entries: List<NowBriefFxRateEntry>) =
        withContext(Dispatchers.IO) {
            // When disabled, return an empty summary for the same namespace with total = 0, so
            // callers can read it like a real result.
            if (!enabled) return@withContext NowBriefAppSearchManager.PutSummary(
                namespace = "npay_nowbrief_fx",
                total = 0,
                successIds = emptyList(),
                failureMap = emptyMap()
            )
            Logger.log("NowBriefRepository: indexFx size=${entries.size}")
            searchManager.putFx(entries)
        }

    /**
     * Works like indexFx, but the disabled summary carries the watchlist namespace.
     */
    suspend fun indexWatchlist(entries: List<NowBriefWatchlistItemEntry>) =
        withContext(Dispatchers.IO) {
            if (!enabled) return@withContext NowBriefAppSearchManager.PutSummary(
                namespace = "npay_nowbrief_watchlist",
                total = 0,
                successIds = emptyList(),
                failureMap = emptyMap()
            )
            Logger.log("NowBriefRepository: indexWatchlist size=${entries.size}")
            searchManager.putWatchlist(entries)
        }

    /**
     * Removes entries by id. Because the function is declared Unit, any value the manager returns
     * is dropped.
     */
    suspend fun removeFx(ids: List<String>): Unit = withContext(Dispatchers.IO) {
        if (!enabled) return@withContext
        Logger.log("NowBriefRepository: removeFx size=${ids.size}")
        searchManager.removeFxRates(ids)
    }

    suspend fun removeWatchlist(ids: List<String>): Unit = withContext(Dispatchers.IO) {
        if (!enabled) return@withContext
        Logger.log("NowBriefRepository: removeWatchlist size=${ids.size}")
        searchManager.removeWatchlist(ids)
    }

    suspend fun clearFx(): Unit = withContext(Dispatchers.IO) {
        if (!enabled) return@withContext
        Logger.log("NowBriefRepository: clearFx")
        searchManager.clearFx()
    }

    suspend fun clearWatchlist(): Unit = withContext(Dispatchers.IO) {
        if (!enabled) return@withContext
        Logger.log("NowBriefRepository: clearWatchlist")
        searchManager.clearWatchlist()
    }

    /**
     * Delegates to the manager's single clearAll rather than chaining clearFx and clearWatchlist.
     */
    suspend fun clearAll(): Unit = withContext(Dispatchers.IO) {
        if (!enabled) return@withContext
        Logger.log("NowBriefRepository: clearAll (fx + watchlist)")
        searchManager.clearAll()
    }

    /**
     * Unlike the writes, this getter has no withContext, so it runs on the caller's dispatcher
     * unless the manager switches itself.
     */
    suspend fun getFxCount(): Int = if (enabled) searchManager.countFx() else 0

    suspend fun getWatchlistCount(): Int = if (enabled) searchManager.countWatchlist() else 0

    /**
     * limit defaults to 50 and is passed on unchanged, so getFxEntries() calls getFxRates(50).
     */
    suspend fun getFxEntries(limit: Int = 50) =
        if (enabled) searchManager.getFxRates(limit) else emptyList()

    /**
     * code is passed to the manager unchanged, so any case or format matching is left to the
     * manager.
     */
    suspend fun getFxEntriesForCode(code: String, limit: Int = 50) =
        if (enabled) searchManager.getFxRatesByCurrency(code, limit) else emptyList()

    suspend fun getWatchlistItems(limit: Int = 50) =
        if (enabled) searchManager.getWatchlistItems(limit) else emptyList()

    suspend fun getWatchlistItemsForStock(stockCode: String, limit: Int = 50) =
        if (enabled) searchManager.getWatchlistItemsBySymbol(stockCode, limit) else emptyList()
}
