/*
 * Consumes or passes a URL for XwhaleWebViewActivity, based on its login URL type and the
 * browser's loginRequired flag.
 */
package com.navercorp.nid.browser

import urlhandler.UrlHandler
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.R

class WebViewLoginOverrideHandler(private val browser: XwhaleWebViewActivity) : UrlHandler {

    override fun shouldOverrideUrl(url: String): Boolean {
        val urlType = browser.loginPlugin.getLoginUrlType(url)
        if (browser.loginRequired) {
            if (urlType == 2) {
                NidAppContext.toast(R.string.login_auth_toast)
                return true
            }
        } else {
            // Types 1 and 2 set loginRequired, and this branch runs only while it is false, so
            // this handler never clears it. processUrl sees the new value.
            browser.loginRequired = urlType == 1 || urlType == 2
            val callback = if (urlType == 3) browser.logoutCallback else null
            val procUrl = browser.loginPlugin.processUrl(browser.loginRequired, url, callback)
            if (procUrl) {
                return true
            }
        }
        return false
    }
}
