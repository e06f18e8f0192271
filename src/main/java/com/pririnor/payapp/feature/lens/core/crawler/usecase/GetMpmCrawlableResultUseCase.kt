/*
 * Use case that runs the crawlability probe on the I/O dispatcher, so the network call does not
 * run on the caller's thread.
 */
package com.pririnor.payapp.feature.lens.core.crawler.usecase

import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.lens.core.crawler.CrawlRepository
import crawling.CrawlableResult
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetMpmCrawlableResultUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val crawlRepository: CrawlRepository,
) : SuspendExecutor<String, CrawlableResult> {
    /**
     * The param is the URL to probe, and any exception from the repository reaches the caller
     * unchanged.
     */
    override suspend fun execute(param: String): CrawlableResult = withContext(dispatcherProvider.ioDispatcher) {
        crawlRepository.probeCrawlable(param)
    }
}
