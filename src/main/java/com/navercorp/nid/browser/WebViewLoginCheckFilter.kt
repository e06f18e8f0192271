package com.navercorp.nid.browser

import urlhandler.UrlFilter

class WebViewLoginCheckFilter(private val browser: XwhaleWebViewActivity) : UrlFilter {

    override fun shouldOverrideUrl(url: String): Boolean {
        // Matches only a positive login URL type, so zero and negative types never match.
        return browser.loginPlugin.getLoginUrlType(url) > 0
    }
}
