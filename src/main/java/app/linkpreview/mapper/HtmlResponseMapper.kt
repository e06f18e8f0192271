package app.linkpreview.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import crawling.CrawlableResult
import okhttp3.s_2

/**
 * A missing header reads as not crawlable; the match is case-sensitive, so "TEXT/HTML" fails.
 */
object HtmlResponseMapper : OneWayMapper<s_2, CrawlableResult> {
    override fun map(from: s_2): CrawlableResult =
        CrawlableResult(
            isCrawlable = from.f("content-type").orEmpty()
                .contains("text/html", ignoreCase = false)
        )
}
