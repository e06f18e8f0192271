/*
 * Pairs a crawled page's URL and host with its parsed Jsoup document.
 */
package app.crawl

import org.jsoup.nodes.Document

data class CrawledDocument(
    val url: String,
    val host: String,
    val document: Document
) {
    val requireUrl: String get() = url
    val requireDocument: Document get() = document
}
