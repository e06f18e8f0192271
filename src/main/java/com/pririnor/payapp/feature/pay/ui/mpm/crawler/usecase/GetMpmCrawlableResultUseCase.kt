/*
 * Runs the crawlability probe on the IO dispatcher, so callers on the main thread can await it
 * without blocking, and passes the URL string through unchanged.
 */
package com.pririnor.payapp.feature.pay.ui.mpm.crawler.usecase

import com.pririnor.payapp.core.dispatcher.DispatcherProvider
import com.pririnor.payapp.feature.pay.ui.mpm.crawler.CrawlRepository
import kotlinx.coroutines.withContext
import result.CrawlableResult

class GetMpmCrawlableResultUseCase(
    private val dispatcherProvider: DispatcherProvider,
    private val crawlRepository: CrawlRepository
) {
    suspend fun execute(param: String): CrawlableResult {
        return withContext(dispatcherProvider.io()) {
            crawlRepository.probeCrawlable(param)
        }
    }
}
