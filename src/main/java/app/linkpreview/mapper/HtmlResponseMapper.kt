/*
 * Decides from response headers alone whether a page can be crawled: a Content-Type containing
 * "text/html" (matched case-sensitively) passes, as in "text/html; charset=utf-8", while a missing
 * header becomes empty and fails.
 */
package app.linkpreview.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import crawling.CrawlableResult
import okhttp3.Headers

object HtmlResponseMapper : OneWayMapper<Headers, CrawlableResult> {
    override fun map(from: Headers): CrawlableResult =
        CrawlableResult(
            isCrawlable = from["content-type"].orEmpty()
                .contains("text/html", ignoreCase = false)
        )
}
