/*
 * Use case that fetches and maps a full page on the I/O dispatcher, where the whole body is
 * downloaded and parsed.
 */
package com.pririnor.payapp.feature.lens.core.crawler.usecase

import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.lens.core.crawler.CrawlRepository
import crawling.CrawlingResult
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetMpmCrawlingResultUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val crawlRepository: CrawlRepository,
) : SuspendExecutor<String, CrawlingResult> {
    /**
     * The param is the page URL, and a null body or parse failure reaches the caller as an
     * exception.
     */
    override suspend fun execute(param: String): CrawlingResult = withContext(dispatcherProvider.ioDispatcher) {
        crawlRepository.getDocument(param)
    }
}
