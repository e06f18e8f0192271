/*
 * Implements the crawl contract by fetching raw data from the remote source and passing it through
 * a stateless mapper: a parsed page goes to LinkMetadataMapper, and response headers go to
 * HtmlResponseMapper.
 */
package com.pririnor.payapp.feature.lens.core.crawler

import app.linkpreview.mapper.HtmlResponseMapper
import app.linkpreview.mapper.LinkMetadataMapper
import crawling.CrawlableResult
import crawling.CrawlingResult
import com.pririnor.payapp.feature.lens.core.crawler.data.CrawlRemoteSource
import dispatcher.di.DefaultDispatcher
import javax.inject.Inject

class CrawlRepositoryImpl @Inject constructor(
    @DefaultDispatcher private val crawlRemoteDataSource: CrawlRemoteSource
) : CrawlRepository {
    /**
     * Runs on the caller's dispatcher; the use cases switch to the I/O dispatcher before calling
     * in.
     */
    override suspend fun getDocument(url: String): CrawlingResult {
        val result = crawlRemoteDataSource.getPage(url)
        return LinkMetadataMapper.map(result)
    }

    override suspend fun probeCrawlable(url: String): CrawlableResult {
        val result = crawlRemoteDataSource.probeHtmlDocument(url)
        return HtmlResponseMapper.map(result)
    }
}
