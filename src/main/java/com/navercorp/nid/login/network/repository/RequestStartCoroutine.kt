/*
 * Calls the callback's start hook, and does nothing when the callback is null.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.callback.CommonConnectionCallBack

internal suspend fun requestStartCoroutine(
    callback: CommonConnectionCallBack?,
) {
    callback?.onRequestStart()
}
