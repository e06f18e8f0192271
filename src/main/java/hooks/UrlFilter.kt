package hooks

/**
 * Tells whether a URL is one its paired UrlAction should perform on.
 */
interface UrlFilter {
    fun matches(url: String): Boolean
}
