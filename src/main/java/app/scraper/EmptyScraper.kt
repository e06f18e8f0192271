/*
 * Scraper that answers every request at once with a fixed error message.
 */
package app.scraper

internal class EmptyScraper : Scraper("EmptyScraper") {
    override fun release() {
        // no op
    }

    override fun execute(requestCode: Int, payload: String) {
        notifyResult(requestCode, "Invalid scraper.")
    }
}
