/*
 * Passes the activity to NidActivityManager.finishActivityIDPJoinSuccess and always reports the
 * URL as handled, whatever it contains.
 */
package com.navercorp.nid.browser

import com.navercorp.nid.login.NidActivityManager
import urlhandler.UrlAction

internal class IdpJoinSuccessUrlHandler(
    private val activity: NidWebBrowserActivity,
) : UrlAction {
    override fun handle(url: String): Boolean {
        NidActivityManager.finishActivityIDPJoinSuccess(activity)
        return true
    }
}
