/*
 * Starts a second-auth request for a URL only while NidWebBrowserActivity is in login-auth state.
 * Otherwise the URL is left unconsumed.
 */
package com.navercorp.nid.browser

import urlhandler.UrlHandler
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint

class DorvoTecSecondAuthHandler(private val activity: NidWebBrowserActivity) : UrlHandler {

    override fun shouldOverrideUrl(url: String): Boolean {
        if (activity.isLoginAuth()) {
            NidLog.d("NidWebBrowserActivity", "id : " + activity.id3)
            NidLog.d("NidWebBrowserActivity", "loginType : " + activity.loginType)
            // The entry point carries the same URL, typed as BROWSER, and results go to the
            // activity's callback3rdLogin.
            NaverLoginConnection.request2ndAuth(activity, url, activity.id3, activity.loginType, false, DorvoTecEntryPoint(DorvoTecEntryPoint.Type.BROWSER, url), activity.callback3rdLogin)
            return true
        }
        return false
    }
}
