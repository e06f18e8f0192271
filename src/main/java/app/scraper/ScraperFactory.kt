/*
 * Creates a scraper for a login signature; EMPTY is one shared scraper that rejects every request.
 */
package app.scraper

interface ScraperFactory {
    fun createScraper(loginSignature: String): Scraper

    companion object {
        val EMPTY: Scraper = EmptyScraper()
    }
}
