/*
 * Finishes the given XwhaleWebViewActivity whenever performed, and always reports the URL as
 * handled.
 */
package com.navercorp.nid.browser

import hooks.UrlAction

/**
 * Activity 종료 액션.
 */
class ActivityFinishAction(
    private val activity: XwhaleWebViewActivity,
) : UrlAction {
    override fun perform(url: String): Boolean {
        activity.finish()
        return true
    }
}
