/*
 * Forwards the request-start event to the callback; when the callback is null, nothing happens.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack

internal suspend fun AuthRequestStartNotifier(
    callback: NaverLoginConnectionCallBack?,
    loginType: LoginType,
    appType: String,
) {
    callback?.onRequestStart(loginType, appType)
}
