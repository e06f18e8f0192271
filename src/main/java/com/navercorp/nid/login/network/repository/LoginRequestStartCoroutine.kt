/*
 * Passes the login type and client id to the callback's start hook, and does nothing when the
 * callback is null.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack

internal suspend fun requestStartCoroutine(
    callback: NaverLoginConnectionCallBack?,
    environment: LoginType,
    clientId: String,
) {
    callback?.onRequestStart(environment, clientId)
}
