/*
 * Decides whether NidWebBrowserActivity consumes a URL, based on the login URL type and the
 * activity's login-auth state.
 */
package com.navercorp.nid.browser

import urlhandler.UrlHandler
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.R

class ActivityLoginUrlHandler(private val activity: NidWebBrowserActivity) : UrlHandler {

    override fun shouldOverrideUrl(url: String): Boolean {
        val urlType = activity.loginPlugin.getLoginUrlType(url)
        if (activity.isLoginAuth()) {
            if (urlType == 2) {
                NidAppContext.toast(R.string.login_auth_toast)
                return true
            }
        } else {
            // Outside login-auth, types 1 and 2 turn it on. processUrl then gets the state as
            // re-read after onSetLoginAuth, and gets the logout callback only for type 3.
            val isSuccess = urlType == 1 || urlType == 2
            activity.onSetLoginAuth(isSuccess)

            val callback = if (urlType == 3) activity.logoutCallback else null
            return activity.loginPlugin.processUrl(activity.isLoginAuth(), url, callback)
        }
        return false
    }
}
