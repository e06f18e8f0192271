package webloading

/**
 * Tells whether a web view's listener is meant for a URL.
 */
interface UrlPredicate {
    fun matches(url: String): Boolean
}
