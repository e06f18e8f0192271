/*
 * Passes a URL to the login plugin with isLoginFinished, which becomes true for types 1 and 2. For
 * type 3 URLs it also passes the logout callback. It returns the plugin's answer.
 */
package com.navercorp.nid.browser

import com.navercorp.nid.login.callback.LogoutEventCallback
import urlhandler.UrlAction

internal class LogoutUrlHandler(
    private val activity: NidWebBrowserActivity,
) : UrlAction {
    override fun handle(url: String): Boolean {
        // After a type 1 or 2 URL has set the flag, later URLs skip the plugin and return false.
        if (activity.isLoginFinished) {
            return false
        }

        val loginUrlType = activity.loginPlugin.getLoginUrlType(url)
        activity.isLoginFinished = loginUrlType == 1 || loginUrlType == 2

        val logoutCallback: LogoutEventCallback? = if (loginUrlType == 3) {
            activity.logoutCallback
        } else {
            null
        }

        if (activity.loginPlugin.processUrl(activity.isLoginFinished, url, logoutCallback)) {
            return true
        }

        return false
    }
}
