/*
 * Runs one scrape for a corp, syncs its result, and reports the outcome both to the callback and
 * to a ScrapSyncResult log built for that corp. A failed scrape with non-blank raw error data
 * still has that data synced, then the failure is rethrown, so the callback is told of a failure.
 * A scrape that succeeds but fails to sync is reported as failed.
 */
package com.naver.android.techfinlib.scrap.ui

import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.scrap.FAMSSyncException
import com.naver.android.techfinlib.scrap.ScrapResultException
import com.naver.android.techfinlib.scrap.model.ScrapInfo
import com.naver.android.techfinlib.scrap.util.toDetailedString

internal suspend fun ScrapViewModel.requestScrapForCorp(
    corpInfo: CorpInfoData,
    request: ScrapInfo,
    isAddMode: Boolean,
    callback: SyncResultListener
) {
    val syncResultReporter = ScrapViewModel.ScrapSyncResult(corpInfo)

    runCatching { requestScrap(corpInfo, request, isAddMode) }
        .recoverCatching { throwable ->
            syncResultReporter.appendMessage("Failed to request scraping. ${throwable.toDetailedString()}")

            if (throwable is ScrapResultException) {
                val rawData = throwable.rawData

                syncResultReporter.appendMessage("Raw error data : $rawData")
                // Blank raw data is only logged, never synced.
                if (rawData.isNotBlank()) {
                    syncResultReporter.appendMessage("Try to sync raw error data")
                    syncResult(request, rawData)
                }
            }

            // Still a failure; an error thrown while syncing the raw data replaces the original one
            throw throwable
        }
        .onFailure { throwable ->
            notifyFail(request, throwable, callback)
            syncResultReporter.appendFailure(throwable)
        }
        .onSuccess { result ->
            syncResultReporter.appendMessage("Scraping done. Start to sync result to FAMS.")

            runCatching { syncResult(request, result) }
                .onFailure { throwable ->
                    notifyFail(request, FAMSSyncException(), callback)
                    syncResultReporter.appendFailure(throwable)
                }
                .onSuccess {
                    notifySuccess(request, result, callback)
                    syncResultReporter.appendSuccess()
                }
        }
}
