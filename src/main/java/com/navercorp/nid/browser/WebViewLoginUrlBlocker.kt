package com.navercorp.nid.browser

import urlhandler.UrlHandler

/**
 * Keeps a URL its filter picked (the sound captcha's audio file) from loading in the login page.
 */
class WebViewLoginUrlBlocker(private val browser: XwhaleWebViewActivity) : UrlHandler {
    override fun shouldOverrideUrl(url: String): Boolean = true
}
