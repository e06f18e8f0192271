/*
 * Turns the URL into an intent through the activity, returns it as RESULT_OK and finishes, always
 * reporting the URL handled.
 */
package com.navercorp.nid.browser

import android.app.Activity
import urlhandler.UrlAction

internal class ResultUrlHandler(
    private val activity: XwhaleWebViewActivity,
) : UrlAction {
    override fun handle(url: String): Boolean {
        val intent = activity.parseIntentFromUrl(url)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
        return true
    }
}
