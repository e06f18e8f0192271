/*
 * Raw network access for crawling: header-only probes and full page fetches.
 */
package com.pririnor.payapp.feature.pay.ui.mpm.crawler.data

import model.Page
import okhttp3.Headers

interface CrawlDataSource {
    suspend fun probeHtmlDocument(url: String): Headers
    suspend fun getPage(url: String): Page
}
