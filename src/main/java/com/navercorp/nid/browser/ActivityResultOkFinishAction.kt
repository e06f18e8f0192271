/*
 * Sets RESULT_OK before finishing the NidWebBrowserActivity, so the launching caller receives that
 * result, and always reports the URL as handled.
 */
package com.navercorp.nid.browser

import android.app.Activity
import hooks.UrlAction

/**
 * ActivityResult OK 설정 후 종료.
 */
class ActivityResultOkFinishAction(
    private val activity: NidWebBrowserActivity,
) : UrlAction {
    override fun perform(url: String): Boolean {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
        return true
    }
}
