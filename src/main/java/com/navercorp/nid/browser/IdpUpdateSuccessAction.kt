/*
 * Passes the XwhaleWebViewActivity to NidActivityManager.finishActivityIDPUpdateSuccess and always
 * returns true, so the URL counts as handled by this action.
 */
package com.navercorp.nid.browser

import hooks.UrlAction
import com.navercorp.nid.login.NidActivityManager

/**
 * IDP 사용자 업데이트 성공 처리.
 * XwhaleWebViewActivity에서 사용.
 */
class IdpUpdateSuccessAction(
    private val activity: XwhaleWebViewActivity,
) : UrlAction {
    override fun perform(url: String): Boolean {
        NidActivityManager.finishActivityIDPUpdateSuccess(activity)
        return true
    }
}
