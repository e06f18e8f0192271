package com.navercorp.nid.browser

import urlhandler.UrlFilter

class WebViewLoginGateFilter(private val browser: XwhaleWebViewActivity) : UrlFilter {

    override fun shouldOverrideUrl(url: String): Boolean {
        // Matches confirm URLs. XwhaleWebViewActivity pairs this filter with WebViewCloseHandler.
        return browser.loginPlugin.isConfirmUrl(url)
    }
}
