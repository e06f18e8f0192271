/*
 * Finishes the web view activity for any URL it gets and always reports it handled.
 */
package com.navercorp.nid.browser

import urlhandler.UrlAction

internal class FinishUrlHandler(
    private val activity: XwhaleWebViewActivity,
) : UrlAction {
    override fun handle(url: String): Boolean {
        activity.finish()
        return true
    }
}
