package com.navercorp.nid.browser

import urlhandler.UrlFilter

class WebViewLoginUrlFilter(private val browser: XwhaleWebViewActivity) : UrlFilter {

    override fun shouldOverrideUrl(url: String): Boolean {
        // Matches a URL exactly when loginPlugin.isSoundCaptchaWavUrl accepts it. Paired with
        // WebViewLoginUrlBlocker.
        return browser.loginPlugin.isSoundCaptchaWavUrl(url)

    }
}
