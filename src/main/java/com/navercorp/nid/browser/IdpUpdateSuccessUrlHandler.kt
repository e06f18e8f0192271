/*
 * Passes the activity to NidActivityManager.finishActivityIDPUpdateSuccess and always reports the
 * URL as handled, whatever it contains.
 */
package com.navercorp.nid.browser

import com.navercorp.nid.login.NidActivityManager
import urlhandler.UrlAction

internal class IdpUpdateSuccessUrlHandler(
    private val activity: NidWebBrowserActivity,
) : UrlAction {
    override fun handle(url: String): Boolean {
        NidActivityManager.finishActivityIDPUpdateSuccess(activity)
        return true
    }
}
