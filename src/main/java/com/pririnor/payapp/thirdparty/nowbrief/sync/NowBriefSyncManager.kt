/*
 * Schedules and runs a background refresh that fetches FX rates and watchlist items and re-indexes
 * them into the NowBrief repository. scheduleSyncs enqueues one 24-hour periodic WorkManager job
 * per time slot, delaying each so its first run lands at the next local occurrence of that time.
 * cancelAllSyncs rebuilds the same names to remove those jobs. performForegroundSync and
 * performSync both require the enabled flag and an authenticated session. performSync replaces FX
 * data first, then watchlist data.
 */
package com.pririnor.payapp.thirdparty.nowbrief.sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.pririnor.payapp.core.auth.AuthSession
import auth.session2.AuthState
import com.pririnor.payapp.thirdparty.nowbrief.NowBriefRepository
import com.pririnor.payapp.thirdparty.nowbrief.toFxRateEntry
import com.pririnor.payapp.thirdparty.nowbrief.toWatchlistItemEntry
import com.pririnor.payapp.thirdparty.nowbrief.fx.FxRepository
import com.pririnor.payapp.thirdparty.nowbrief.watchlist.NowBriefWatchlistFacade
import javax.inject.Inject
import javax.inject.Singleton
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import java.util.concurrent.TimeUnit

@Singleton
class NowBriefSyncManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val authSession: AuthSession,
    private val nowBriefRepository: NowBriefRepository,
    private val fxRepository: FxRepository,
    private val watchlistRepository: NowBriefWatchlistFacade,
) {
    /**
     * Checked at the start of scheduleSyncs, performForegroundSync and performSync; cancelAllSyncs
     * ignores it, so cancelling works either way.
     */
    private val enabled: Boolean = true

    companion object {
        private const val TAG = "NowBriefSyncManager"
        private const val dailySyncWorkNamePrefix = "nowbrief_daily_sync"

        /**
         * Local 24-hour (hour, minute) pairs, one unique job each; cancelAllSyncs only walks this
         * list, so a pair removed here leaves its already-enqueued job running.
         */
        private val syncSlots = listOf(
            9 to 0,   // 09:00
            12 to 0,  // 12:00
            15 to 30, // 15:30
        )

        // Unique work name per daily sync slot
        private fun buildWorkName(hour: Int, minute: Int): String {
            // No zero padding: 15:30 gives "nowbrief_daily_sync_15_30" and 9:00 gives
            // "nowbrief_daily_sync_9_0". Scheduling with KEEP and cancelling both match on this
            // exact string, so the format must stay stable.
            return "${dailySyncWorkNamePrefix}_${hour}_${minute}"
        }
    }

    // MARK: - Public API

    fun scheduleSyncs() {
        if (!enabled) {
            Logger.debug("$TAG: NowBrief is disabled, skip scheduling")
            return
        }

        // The only constraint is connectivity, so a due run waits until the device is online.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        syncSlots.forEach { (hour, minute) ->
            val initialDelay = calculateInitialDelay(hour, minute)
            val uniqueWorkName = buildWorkName(hour, minute)

            Logger.debug(
                "$TAG: Scheduling sync for $hour:${minute.toString().padStart(2, '0')} with initial delay: ${initialDelay}ms"
            )

            // The initial delay only aligns the first run; later runs follow the 24-hour interval
            // as WorkManager allows, not a fixed clock time.
            val workRequest = PeriodicWorkRequest.Builder(
                NowBriefDataSyncWorker::class.java,
                repeatInterval = 24,
                repeatIntervalTimeUnit = TimeUnit.HOURS
            )
                .setConstraints(constraints)
                .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                .build()

            // With KEEP, an existing job under this name is left untouched and this request,
            // including its freshly computed delay, is dropped. Repeated calls therefore don't
            // reset timing, and changed constraints or intervals take effect only after
            // cancelling.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                uniqueWorkName,
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest
            )

            Logger.debug(
                "$TAG: Scheduled sync for $hour:${minute.toString().padStart(2, '0')} (work name: $uniqueWorkName)"
            )
        }

        Logger.debug("$TAG: All periodic syncs scheduled successfully (${syncSlots.size} workers)")
    }

    fun cancelAllSyncs() {
        syncSlots.forEach { (hour, minute) ->
            val uniqueWorkName = buildWorkName(hour, minute)
            WorkManager.getInstance(context).cancelUniqueWork(uniqueWorkName)
            Logger.debug(
                "$TAG: Cancelled sync for $hour:${minute.toString().padStart(2, '0')} (work name: $uniqueWorkName)"
            )
        }
        Logger.debug("$TAG: All periodic syncs cancelled (${syncSlots.size} workers)")
    }

    suspend fun performForegroundSync() {
        if (!enabled) {
            Logger.debug("$TAG: NowBrief is disabled, skip foreground sync")
            return
        }

        // runCatching turns a failing auth lookup into null, which fails the check below and skips
        // the sync instead of throwing.
        val authState = runCatching { authSession.currentAuthState() }.getOrNull()
        if (authState !is AuthState.Authenticated) {
            Logger.debug("$TAG: User not authenticated, skip foreground sync")
            return
        }

        Logger.debug("$TAG: Starting foreground sync...")
        // performSync repeats the enabled and auth checks, so direct callers get the same gates.
        performSync()
    }

    suspend fun performSync() {
        withContext(Dispatchers.IO) {
            if (!enabled) return@withContext
            val authState = runCatching { authSession.currentAuthState() }.getOrNull()
            if (authState !is AuthState.Authenticated) {
                Logger.debug("$TAG: User not authenticated, skip data sync")
                return@withContext
            }

            Logger.debug("$TAG: Performing data sync...")

            try {
                // 1. FX 동기화
                Logger.debug("$TAG: Fetching FX rates...")
                val fxDtos = fxRepository.getRatesDto()
                // DTOs whose conversion returns null are dropped, so the logged count can be lower
                // than what was fetched.
                val fxEntries = fxDtos.mapNotNull { it.toFxRateEntry() }

                // 기존 FX 데이터 clear 후 재색인
                Logger.debug("$TAG: Clearing old FX data...")
                // Clearing happens only after the fetch returned, so a fetch failure keeps the old
                // FX index. A failure in indexFx after the clear leaves FX empty, and a later
                // watchlist failure leaves new FX data beside old watchlist data.
                nowBriefRepository.clearFx()
                nowBriefRepository.indexFx(fxEntries)
                Logger.debug("$TAG: FX rates synced: ${fxEntries.size} entries")

                // 2. Watchlist 동기화
                Logger.debug("$TAG: Fetching watchlist...")
                val watchlistDtos = watchlistRepository.fetchRawItems()
                val watchlistEntries = watchlistDtos.mapNotNull { it.toWatchlistItemEntry() }

                // 기존 Watchlist 데이터 clear 후 재색인
                Logger.debug("$TAG: Clearing old Watchlist data...")
                nowBriefRepository.clearWatchlist()
                nowBriefRepository.indexWatchlist(watchlistEntries)
                Logger.debug("$TAG: Watchlist synced: ${watchlistEntries.size} entries")

                Logger.debug("$TAG: Data sync completed successfully")
            } catch (e: Exception) {
                // The exception is logged and not rethrown, so callers see normal completion
                // whether or not the sync succeeded.
                Logger.error(e, "$TAG: Failed to sync data")
            }
        }
    }

    // MARK: - Private Helpers

    private fun calculateInitialDelay(targetHour: Int, targetMinute: Int): Long {
        val now = Calendar.getInstance()
        // Starts from today's date in the default time zone and moves only the clock fields.
        val target = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, targetHour)
            set(Calendar.MINUTE, targetMinute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // If target time already passed today, schedule for tomorrow
        if (target.before(now)) {
            // Example at 13:10: the 12:00 slot moves to tomorrow, giving 22h50m = 82,200,000 ms,
            // while 15:30 stays today at 2h20m = 8,400,000 ms. A target exactly equal to now is
            // not before it, so the delay is 0.
            target.add(Calendar.DAY_OF_MONTH, 1)
        }

        val delay = target.timeInMillis - now.timeInMillis
        Logger.debug(
            "$TAG: calculateInitialDelayFor($targetHour:${
                targetMinute.toString().padStart(2, '0')
            }) = ${delay}ms (${delay / 1000 / 60} minutes)"
        )

        return delay
    }
}
