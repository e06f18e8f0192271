/*
 * Implements crawl network access over CrawlApi: a probe returns just the response headers, while
 * a fetch reads the whole body as text and parses it with jsoup into a Document tagged with its
 * URL and host.
 */
package com.pririnor.payapp.feature.pay.ui.mpm.crawler.data

import androidx.core.net.toUri
import api.CrawlApi
import java.io.StringReader
import model.Page
import okhttp3.Headers
import org.jsoup.nodes.Document
import org.jsoup.parser.HtmlTreeBuilder
import org.jsoup.parser.Parser

class CrawlRemoteDataSource(
    private val crawlApi: CrawlApi
) : CrawlDataSource {

    override suspend fun probeHtmlDocument(url: String): Headers {
        val response = crawlApi.probe(url)
        return response.headers()
    }

override suspend fun getPage(url: String): Page {
    val response = crawlApi.fetch(url)
    // use closes the character stream after reading, even if readText throws.
    val document = response.charStream().use { it.readText() }.parseStringToDocument()
    return Page(
        url = url,
        host = url.toUri().host.orEmpty(),
        document = document
    )
}

    private fun String.parseStringToDocument(): Document {
        val parser = HtmlTreeBuilder()
        val reader = StringReader(this)
        // The tree builder releases its parsing state once the document is built.
        return Parser(parser).parseInput(reader, "")
    }

}
