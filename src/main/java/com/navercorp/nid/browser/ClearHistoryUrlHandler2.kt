package com.navercorp.nid.browser

import urlhandler.UrlHandler
import com.navercorp.nid.webkit.NidWebView

class ClearHistoryUrlHandler2(private val webView: NidWebView) : UrlHandler {

    override fun shouldOverrideUrl(url: String): Boolean {
        // Clears the web view's back history for any URL and always reports the URL as consumed.
        webView.clearHistory()
        return true
    }
}
