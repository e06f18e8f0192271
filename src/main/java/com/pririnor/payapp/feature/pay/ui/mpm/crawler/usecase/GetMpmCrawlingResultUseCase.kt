/*
 * Fetches and parses a page through the repository on the IO dispatcher, so the network read and
 * the HTML parsing stay off the caller's thread.
 */
package com.pririnor.payapp.feature.pay.ui.mpm.crawler.usecase

import com.pririnor.payapp.core.dispatcher.DispatcherProvider
import com.pririnor.payapp.feature.pay.ui.mpm.crawler.CrawlRepository
import kotlinx.coroutines.withContext
import result.CrawlingResult

class GetMpmCrawlingResultUseCase(
    private val dispatcherProvider: DispatcherProvider,
    private val crawlRepository: CrawlRepository
) {
    suspend fun execute(param: String): CrawlingResult {
        return withContext(dispatcherProvider.io()) {
            crawlRepository.getDocument(param)
        }
    }
}
