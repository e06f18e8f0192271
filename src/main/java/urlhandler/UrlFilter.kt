package urlhandler

/**
 * Asked for each URL a web view is about to load; true when this filter takes the URL.
 */
interface UrlFilter {
    fun shouldOverrideUrl(url: String): Boolean
}
