/*
 * Matches a URL when the login plugin reports it as a join-complete URL.
 */
package com.navercorp.nid.browser

import urlhandler.UrlMatcher

internal class LoginPluginFilterHandler(
    private val activity: XwhaleWebViewActivity,
) : UrlMatcher {
    override fun matches(url: String): Boolean =
        activity.loginPlugin.isJoinCompleteUrl(url)
}
