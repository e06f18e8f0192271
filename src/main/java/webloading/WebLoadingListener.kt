package webloading

/**
 * Told of a URL its web view matched; true when the URL was dealt with (the load is not continued).
 */
interface WebLoadingListener {
    fun handle(url: String): Boolean
}
