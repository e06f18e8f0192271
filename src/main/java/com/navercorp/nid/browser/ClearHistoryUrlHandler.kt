/*
 * Clears the web view's navigation history for a URL and always reports it handled.
 */
package com.navercorp.nid.browser

import urlhandler.UrlAction

internal class ClearHistoryUrlHandler(
    private val activity: XwhaleWebViewActivity,
) : UrlAction {
    override fun handle(url: String): Boolean {
        activity.webView.clearHistory()
        return true
    }
}
