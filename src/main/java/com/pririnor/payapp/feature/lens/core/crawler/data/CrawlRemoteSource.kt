/*
 * Remote contract: response headers for a crawlability probe, or the whole parsed page.
 */
package com.pririnor.payapp.feature.lens.core.crawler.data

import app.crawl.CrawledDocument
import okhttp3.Headers

interface CrawlRemoteSource {
    suspend fun probeHtmlDocument(url: String): Headers
    suspend fun getPage(url: String): CrawledDocument
}
