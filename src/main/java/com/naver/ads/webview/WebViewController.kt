package com.naver.ads.webview

/**
 * The controller of a web view that shows an ad's markup (a companion ad's HTML or iframe
 * resource): the view that holds it stops it with [destroy] when it goes away.
 */
interface WebViewController {
    /** Frees the web view; the controller is not used after this. */
    fun destroy()
}
