/*
 * Matches a URL when the activity's login plugin reports it as a finish URL.
 */
package com.navercorp.nid.browser

import urlhandler.UrlMatcher

internal class LoginPluginCheckHandler(
    private val activity: XwhaleWebViewActivity,
) : UrlMatcher {
    override fun matches(url: String): Boolean =
        activity.loginPlugin.isFinishUrl(url)
}
