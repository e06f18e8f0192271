package com.navercorp.nid.browser

import urlhandler.UrlMatcher

/**
 * A login address that starts loading is handed to the login plugin (login, popup login or
 * logout with the browser's logout callback); true when the plugin dealt with it.
 */
class PageStartedUrlHandler(private val browser: XwhaleWebViewActivity) : UrlMatcher {
    override fun matches(url: String): Boolean =
        browser.loginPlugin.processUrl(browser.loginRequired, url, browser.logoutCallback)
}
