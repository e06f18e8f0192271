package com.navercorp.nid.browser

import urlhandler.UrlFilter

class WebViewLoginUrlChecker(private val browser: XwhaleWebViewActivity) : UrlFilter {

    override fun shouldOverrideUrl(url: String): Boolean {
        // Matches registration view URLs. Registered for the PageFinished state together with
        // LogoutAwareUrlHandler.
        return browser.loginPlugin.isRegistrationViewUrl(url)

    }
}
