package com.navercorp.nid.browser

import urlhandler.UrlFilter

class ActivityUrlChecker(private val activity: NidWebBrowserActivity) : UrlFilter {

    override fun shouldOverrideUrl(url: String): Boolean {
        // Matches a URL exactly when loginPlugin.isDorvoTecUrl accepts it. No state is kept.
        return activity.loginPlugin.isDorvoTecUrl(url)
    }
}
