/*
 * Wraps a single flag saying whether something can be crawled, with a toString labelled
 * MpmCrawlableResult.
 */
package crawling

data class CrawlableResult(
    val isCrawlable: Boolean
) {
    override fun toString(): String =
        "MpmCrawlableResult(isCrawlable=$isCrawlable)"
}
