/*
 * Matches URLs whose plugin login URL type is above zero; zero or negative types never match.
 */
package com.navercorp.nid.browser

import urlhandler.UrlMatcher

internal class LoginPluginStatusHandler(
    private val activity: XwhaleWebViewActivity,
) : UrlMatcher {
    override fun matches(url: String): Boolean =
        activity.loginPlugin.getLoginUrlType(url) > 0
}
