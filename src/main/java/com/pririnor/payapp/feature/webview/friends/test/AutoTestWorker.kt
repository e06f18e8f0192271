/*
 * Runs a chain of background jobs. Each job generates one page of test contacts and then schedules
 * the next job with a count one lower. enqueue stores the remaining count in the input data and
 * delays each run by WORK_TIMEOUT_SECONDS under one unique name, so a chain started at 50 yields
 * 50 pages about 20 seconds apart. A failed generation ends the chain, because no next job is
 * enqueued.
 */
package com.pririnor.payapp.feature.webview.friends.test

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import io.reactivex.schedulers.Schedulers

class AutoTestWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    companion object {
        const val TAG = "AutoTestWorker"

        const val RECURSION_KEY = "recursion"
        const val NAME_PREFIX = "가나"
        const val PAGE_SIZE = 10

        const val WORK_TIMEOUT_SECONDS = 20L

        fun enqueue(context: Context, recursion: Int) {
            // Zero or below queues nothing, which is how the chain stops after the run whose count
            // is 1.
            if (recursion <= 0) return

            val data = Data.Builder()
                .putInt(RECURSION_KEY, recursion)
                .build()

            val request = OneTimeWorkRequestBuilder<AutoTestWorker>()
                .setInputData(data)
                .setInitialDelay(WORK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build()

            // With REPLACE, a new request under TAG supersedes whatever is already held under that
            // name.
            WorkManager.getInstance(context).beginUniqueWork(
                TAG,
                ExistingWorkPolicy.REPLACE,
                request
            ).enqueue()
        }

        fun cancelWork(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(TAG)
        }
    }

    override suspend fun doWork(): Result {
        // A missing key reads as 0. That run still generates a page, and then enqueue(-1)
        // schedules nothing.
        val recursion: Int = inputData.getInt(RECURSION_KEY, 0)
        // The count is appended to NAME_PREFIX, zero-padded to two digits (for example, count 7
        // gives NAME_PREFIX followed by 07), so each run's names differ.
        val prefix = String.format(Locale.KOREA, "%s%02d", NAME_PREFIX, recursion)

        return try {
            // Blocks on IO until generation finishes. Its error is rethrown here and caught below,
            // so the next job is skipped.
            withContext(Dispatchers.IO) {
                ContactsGenerator(context = applicationContext).generateContacts(
                    namePrefix = prefix,
                    numberPrefix = recursion,
                    size = PAGE_SIZE
                )
                    .subscribeOn(Schedulers.io())
                    .blockingGet()
            }

            enqueue(applicationContext, recursion - 1)
            Result.success()
        } catch (e: Exception) {
            Logger.error(e, "AutoTestWorker failed")
            Result.failure()
        }
    }
}
