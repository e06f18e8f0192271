package com.navercorp.nid.browser

import urlhandler.UrlAction

/**
 * Marks the login as finished when the URL has login URL type 1 or 2,
 * then finishes the activity if the login has finished.
 *
 * @return always `true`.
 */
internal class FinishOnLoginUrlHandler(
    private val activity: NidWebBrowserActivity,
) : UrlAction {
    override fun handle(url: String): Boolean {
        val loginUrlType = activity.loginPlugin.getLoginUrlType(url)
        if (loginUrlType == 1 || loginUrlType == 2) {
            activity.isLoginFinished = true
        }
        // A flag set by an earlier URL also finishes here, whatever this URL's type.
        if (activity.isLoginFinished) {
            activity.finish()
        }
        // Reported handled even when the activity stays open.
        return true
    }
}
