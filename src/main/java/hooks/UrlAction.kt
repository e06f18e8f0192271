package hooks

/**
 * Runs on a URL its paired UrlFilter matched; true when the URL was dealt with.
 */
interface UrlAction {
    fun perform(url: String): Boolean
}
