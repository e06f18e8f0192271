/*
 * Contract for fetching a page's crawl result and probing whether a URL is crawlable.
 */
package com.pririnor.payapp.feature.lens.core.crawler

import crawling.CrawlableResult
import crawling.CrawlingResult

interface CrawlRepository {
    suspend fun getDocument(url: String): CrawlingResult
    suspend fun probeCrawlable(url: String): CrawlableResult
}
