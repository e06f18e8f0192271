package urlhandler

/**
 * Tells whether a URL is one a handler is registered for.
 */
interface UrlMatcher {
    fun matches(url: String): Boolean
}
