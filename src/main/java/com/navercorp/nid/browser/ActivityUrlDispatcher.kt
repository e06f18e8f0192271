package com.navercorp.nid.browser

import urlhandler.UrlFilter

class ActivityUrlDispatcher(private val activity: NidWebBrowserActivity) : UrlFilter {

    override fun shouldOverrideUrl(url: String): Boolean {
        // Matches a URL exactly when loginPlugin.isFinishUrl accepts it for NidWebBrowserActivity.
        return activity.loginPlugin.isFinishUrl(url)
    }
}
