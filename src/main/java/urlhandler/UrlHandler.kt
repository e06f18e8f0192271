package urlhandler

/**
 * Handles a URL a web view is about to load; true when the load is overridden.
 */
interface UrlHandler {
    fun shouldOverrideUrl(url: String): Boolean
}
