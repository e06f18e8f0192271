package app.bridge

/**
 * Receives the page events of a [WebViewHost]: 0 started, 1 finished, 2 navigation intercepted,
 * 3 load error, 4 SSL error, each with the page URL.
 */
fun interface WebViewCallback {
    fun onEvent(event: Int, url: String?)
}
