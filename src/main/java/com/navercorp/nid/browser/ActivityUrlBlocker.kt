package com.navercorp.nid.browser

import urlhandler.UrlFilter

class ActivityUrlBlocker(private val activity: NidWebBrowserActivity) : UrlFilter {

    override fun shouldOverrideUrl(url: String): Boolean {
        // Matches a URL exactly when loginPlugin reports it as a registration view URL.
        return activity.loginPlugin.isRegistrationViewUrl(url)

    }
}
