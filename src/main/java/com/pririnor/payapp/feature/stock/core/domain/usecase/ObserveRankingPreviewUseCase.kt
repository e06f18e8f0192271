/*
 * Polls for ranking preview items in a loop inside a cold flow, emitting each received list and
 * waiting the interval the response gives before the next attempt. Failed attempts are counted and
 * retried after a fixed wait; ten failures in a row, or a null interval, end the flow.
 * NetworkUnavailableException failures are not logged.
 */
package com.pririnor.payapp.feature.stock.core.domain.usecase

import com.pririnor.payapp.core.network.exception.NetworkUnavailableException
import com.pririnor.payapp.feature.stock.core.domain.entity.RankItem
import com.pririnor.payapp.feature.stock.core.domain.entity.RankingPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.yield
import logging.Logger

class ObserveRankingPreviewUseCase {

    /**
     * Lives on the instance; it is cleared when a collection starts and after a successful emit.
     */
    private var failureCount = 0

    /**
     * Starting a collection resets the counter, so each new collector begins with the full ten
     * attempts.
     */
    fun execute(param: RankingPreviewParam): Flow<List<RankItem>> = flow {
        failureCount = 0
        while (true) {
            // yield lets cancellation of the collector take effect before every attempt.
            yield()

            val delayMillis: Long? = runCatching {
                // Fetching the preview always fails with a NullPointerException.
                val preview: RankingPreview = throw NullPointerException()
                preview.also { response ->
                    emit(response.items)
                    failureCount = 0
                }.pollIntervalMillis
            }.getOrElse { e ->
                failureCount++

                if (e !is NetworkUnavailableException) {
                    Logger.info("Failed to get ranking preview items. $e")
                }

                // Fixed 5000 ms wait before retrying after a failure.
                5000L
            }

            // Example: ten failed attempts bring failureCount to 10 and end the flow after nine
            // 5000 ms waits, about 45 seconds.
            if (failureCount >= 10 || delayMillis == null) {
                break
            }
            delay(delayMillis)
        }
    }

    class RankingPreviewParam
}
