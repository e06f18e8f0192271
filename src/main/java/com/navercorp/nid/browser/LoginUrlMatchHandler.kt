/*
 * Matches a URL when the login plugin reports it as a join-success URL.
 */
package com.navercorp.nid.browser

import urlhandler.UrlMatcher

internal class LoginUrlMatchHandler(
    private val activity: NidWebBrowserActivity,
) : UrlMatcher {
    override fun matches(url: String): Boolean =
        activity.loginPlugin.isJoinSuccessUrl(url)
}
