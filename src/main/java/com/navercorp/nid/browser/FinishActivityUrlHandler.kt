/*
 * Finishes the browser activity for any URL it gets and always reports it handled.
 */
package com.navercorp.nid.browser

import urlhandler.UrlAction

internal class FinishActivityUrlHandler(
    private val activity: NidWebBrowserActivity,
) : UrlAction {
    override fun handle(url: String): Boolean {
        activity.finish()
        return true
    }
}
