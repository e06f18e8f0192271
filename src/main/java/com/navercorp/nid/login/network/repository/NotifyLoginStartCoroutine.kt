/*
 * Reports that a login request is starting, passing the login type and id to the callback; nothing
 * happens when the callback is null.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack

internal class NotifyLoginStartCoroutine(
    private val callback: NaverLoginConnectionCallBack?,
    private val loginType: LoginType,
    private val loginId: String?
) {
    fun notifyCallback() {
        callback?.onRequestStart(loginType, loginId)
    }
}
