package urlhandler

/**
 * Handles a URL that a web view's filter picked; true when the URL was dealt with.
 */
interface UrlAction {
    fun handle(url: String): Boolean
}
