/*
 * Matches a URL when the login plugin reports it as a user-update success URL.
 */
package com.navercorp.nid.browser

import urlhandler.UrlMatcher

internal class SchemeUrlHandler(
    private val activity: NidWebBrowserActivity,
) : UrlMatcher {
    override fun matches(url: String): Boolean =
        activity.loginPlugin.isUserUpdateSuccessUrl(url)
}
