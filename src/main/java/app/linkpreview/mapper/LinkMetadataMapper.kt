/*
 * Builds link-preview metadata from a fetched HTML document using jsoup queries. map assembles the
 * result from four extractor functions, each of which tries its sources in order and keeps the
 * first non-empty one.
 */
package app.linkpreview.mapper

import app.crawl.CrawledDocument
import com.pririnor.payapp.core.support.OneWayMapper
import crawling.CrawlingResult

object LinkMetadataMapper : OneWayMapper<CrawledDocument, CrawlingResult> {
    override fun map(from: CrawledDocument): CrawlingResult =
        CrawlingResult(
            srcUrl = from.requireUrl,
            title = extractTitle(from),
            description = extractDescription(from),
            siteName = extractSiteName(from),
            imageUrl = extractImage(from),
        )

    // Each field falls back to the page URL when nothing is found.
    fun extractDescription(from: CrawledDocument): String =
        from.requireDocument.head().select("meta[property=og:description]").attr("content")
            .ifEmpty { from.requireDocument.body().getElementsByTag("p").text() }
            .ifEmpty { from.requireUrl }

    /**
     * Takes the src of the first body img that has one, as written in the page, without resolving
     * relative paths.
     */
    fun extractImage(from: CrawledDocument): String =
        from.requireDocument.body().getElementsByTag("img").attr("src")
            .ifEmpty { from.requireUrl }

    fun extractSiteName(from: CrawledDocument): String =
        from.requireDocument.head().select("meta[property=og:site_name]").attr("content")
            .ifEmpty { from.requireUrl }

    /**
     * The Open Graph title comes first, then the <title> text. For example, a page with no
     * og:title and <title>Shop</title> gives "Shop".
     */
    fun extractTitle(from: CrawledDocument): String =
        from.requireDocument.head().select("meta[property=og:title]").attr("content")
            .ifEmpty { from.requireDocument.title() }
            .ifEmpty { from.requireUrl }
}
