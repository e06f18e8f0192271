package com.navercorp.nid.browser

import urlhandler.UrlFilter

class ActivityUrlFilter(private val activity: NidWebBrowserActivity) : UrlFilter {

    override fun shouldOverrideUrl(url: String): Boolean {
        // Matches a URL exactly when loginPlugin.isJoinCompleteUrl accepts it for
        // NidWebBrowserActivity.
        return activity.loginPlugin.isJoinCompleteUrl(url)
    }
}
