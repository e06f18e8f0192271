/*
 * Runs one scheduled NowBrief sync as a WorkManager coroutine job: it gets NowBriefSyncManager
 * from the Hilt singleton component, calls performSync and logs each step. The manager is fetched
 * inside the try, so a failed lookup also ends in failure.
 */
package com.pririnor.payapp.thirdparty.nowbrief.sync

import dagger.hilt.android.EntryPointAccessors
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import logging.Logger
import dagger.hilt.components.SingletonComponent

class NowBriefDataSyncWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        Logger.logSink.info("$TAG: Worker started - performing scheduled sync")

        return try {
            // The constructor takes no injected dependencies, so the manager comes through this
            // entry point from the application context.
            val entryPoint = EntryPointAccessors.fromApplication(applicationContext, NowBriefSyncEntryPoint::class.java)
            val syncManager = entryPoint.getSyncManager()

            // 스케줄된 시간에 데이터를 동기화
            Logger.logSink.info("$TAG: Performing scheduled sync...")
            syncManager.performSync()

            Logger.logSink.info("$TAG: Sync completed successfully")
            Result.success()
        } catch (e: Exception) {
            Logger.logSink.error(e, "$TAG: Worker failed")
            // Any exception yields failure rather than retry, so WorkManager does not rerun this
            // attempt.
            Result.failure()
        }
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface NowBriefSyncEntryPoint {
        fun getSyncManager(): NowBriefSyncManager
    }

    companion object {
        const val TAG = "NowBriefDataSyncWorker"
    }
}
