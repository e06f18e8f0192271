/*
 * Passes the NidWebBrowserActivity to NidActivityManager.finishActivityIDPJoinSuccess and always
 * returns true, so the URL counts as handled.
 */
package com.navercorp.nid.browser

import hooks.UrlAction
import com.navercorp.nid.login.NidActivityManager

/**
 * IDP 회원가입 완료 처리.
 */
class IdpJoinSuccessAction(
    private val activity: NidWebBrowserActivity,
) : UrlAction {
    override fun perform(url: String): Boolean {
        NidActivityManager.finishActivityIDPJoinSuccess(activity)
        return true
    }
}
