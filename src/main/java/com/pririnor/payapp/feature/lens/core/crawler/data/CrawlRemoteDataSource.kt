/*
 * Does the network reads for crawling: one call keeps only a response's headers, and the other
 * reads the body as text, parses it with Jsoup and wraps it with its URL and host.
 */
package com.pririnor.payapp.feature.lens.core.crawler.data

import android.net.Uri
import app.crawl.CrawledDocument
import app.crawler.di.CrawlApi
import org.jsoup.Jsoup
import javax.inject.Inject
import okhttp3.Headers

class CrawlRemoteDataSource @Inject constructor(
    private val crawlApi: CrawlApi,
) : CrawlRemoteSource {
    override suspend fun probeHtmlDocument(url: String): Headers {
        // A null response throws NullPointerException here.
        return crawlApi.fetchPage(url)!!.headers()
    }

    override suspend fun getPage(url: String): CrawledDocument {
        // use closes the stream even when reading fails.
        val textHtml = crawlApi.sendPage(url)!!.charStream().use { it.readText() }
        val parsedDocument = Jsoup.parse(textHtml)
        checkNotNull(parsedDocument) { "parsing html document is failed." }
        // A URL without a host, such as a bare path, gets an empty host.
        return CrawledDocument(url, Uri.parse(url).host ?: "", parsedDocument)
    }
}
