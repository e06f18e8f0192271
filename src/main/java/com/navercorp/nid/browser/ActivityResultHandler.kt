package com.navercorp.nid.browser

import android.app.Activity
import android.content.Intent
import urlhandler.UrlHandler

class ActivityResultHandler(private val activity: NidWebBrowserActivity) : UrlHandler {

    /**
     * Builds an Intent from the URL through the activity, returns it with RESULT_OK and finishes.
     * Every URL is reported as consumed.
     */
    override fun shouldOverrideUrl(url: String): Boolean {
        val intent: Intent = activity.parseIntentFromUrl(url)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
        return true
    }
}
