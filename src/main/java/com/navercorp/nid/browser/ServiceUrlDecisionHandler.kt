/*
 * Matches a URL when the browser activity's login plugin reports it as a finish URL.
 */
package com.navercorp.nid.browser

import urlhandler.UrlMatcher

internal class ServiceUrlDecisionHandler(
    private val activity: NidWebBrowserActivity,
) : UrlMatcher {
    override fun matches(url: String): Boolean =
        activity.loginPlugin.isFinishUrl(url)
}
