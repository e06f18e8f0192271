/*
 * Contract for fetching a crawled page result and probing a URL's crawlability.
 */
package com.pririnor.payapp.feature.pay.ui.mpm.crawler

import result.CrawlableResult
import result.CrawlingResult

interface CrawlRepository {
    suspend fun getDocument(url: String): CrawlingResult
    suspend fun probeCrawlable(url: String): CrawlableResult
}
