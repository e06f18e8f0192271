/*
 * Used with XwhaleWebViewActivity: hands that activity to
 * NidActivityManager.finishActivityIDPJoinSuccess, then always returns true so the URL counts as
 * handled.
 */
package com.navercorp.nid.browser

import hooks.UrlAction
import com.navercorp.nid.login.NidActivityManager

/**
 * IDP 회원가입 완료 처리.
 * XwhaleWebViewActivity에서 사용.
 */
class IdpJoinSuccessFallbackAction(
    private val activity: XwhaleWebViewActivity,
) : UrlAction {
    override fun perform(url: String): Boolean {
        NidActivityManager.finishActivityIDPJoinSuccess(activity)
        return true
    }
}
