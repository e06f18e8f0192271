package com.navercorp.nid.browser

import urlhandler.UrlFilter

/**
 * Picks a finished page that is the login's finish address.
 */
class PageFinishedUrlFilter(private val browser: XwhaleWebViewActivity) : UrlFilter {
    override fun shouldOverrideUrl(url: String): Boolean = browser.loginPlugin.isFinishUrl(url)
}
