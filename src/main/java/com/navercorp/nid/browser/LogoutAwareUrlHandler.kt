/*
 * Passes a URL to the login plugin with a login-required flag set for types 1 and 2. For type 3
 * URLs it also passes the activity's logout callback. It returns whether the plugin handled the
 * URL.
 */
package com.navercorp.nid.browser

import urlhandler.UrlAction

internal class LogoutAwareUrlHandler(
    private val activity: XwhaleWebViewActivity,
) : UrlAction {
    override fun handle(url: String): Boolean {
        // Once loginRequired is true, every later URL is left unhandled.
        if (activity.loginRequired) {
            return false
        }

        val loginUrlType = activity.loginPlugin.getLoginUrlType(url)
        activity.loginRequired = loginUrlType == 1 || loginUrlType == 2

        val logoutCallback = if (loginUrlType == 3) {
            activity.logoutCallback
        } else {
            null
        }
        if (activity.loginPlugin.processUrl(activity.loginRequired, url, logoutCallback)) {
            return true
        }

        return false
    }
}
