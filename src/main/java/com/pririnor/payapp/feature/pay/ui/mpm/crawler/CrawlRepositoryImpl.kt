/*
 * Adapts the data source to the repository contract: each call fetches raw data for the URL, then
 * hands it to a mapper that builds the matching result type.
 */
package com.pririnor.payapp.feature.pay.ui.mpm.crawler

import com.pririnor.payapp.feature.pay.ui.mpm.crawler.data.CrawlDataSource
import mapper.CrawlableOutcome
import mapper.CrawlingOutcome
import result.CrawlableResult
import result.CrawlingResult

class CrawlRepositoryImpl(
    private val crawlRemoteDataSource: CrawlDataSource
) : CrawlRepository {
    override suspend fun getDocument(url: String): CrawlingResult {
        return CrawlingOutcome.fromPage(crawlRemoteDataSource.getPage(url))
    }

    override suspend fun probeCrawlable(url: String): CrawlableResult {
        // The mapper decides crawlability from the response headers alone.
        return CrawlableOutcome.fromHeaders(crawlRemoteDataSource.probeHtmlDocument(url))
    }
}
