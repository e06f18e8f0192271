/*
 * Injected factory that builds a new SAS-backed scraper for each login signature and passes it the
 * injected scrape configuration.
 */
package app.scraper

import com.naver.android.techfinlib.scrap.ScrapConfig
import javax.inject.Inject

internal class ScraperFactoryImpl @Inject constructor(private val featureConfig: ScrapConfig) : ScraperFactory {
    override fun createScraper(loginSignature: String): Scraper =
        SasScraper(loginSignature, featureConfig)
}
