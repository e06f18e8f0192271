/*
 * Sends the refresh-cookie request with both numbers passed as decimal strings. requestTime
 * becomes lastReqTimestamp and timeoutSec becomes nowTimestamp. The three preview strings become
 * key, refreshReason and deviceId, in that order.
 */
package com.navercorp.nid.login.network.repository

import login.api.LoginApi

internal suspend fun timedConfidentIdRequest(
    loginApi: LoginApi,
    serviceCd: String,
    mid: String,
    requestTime: Long,
    timeoutSec: Long,
    previewType: String,
    previewDevice: String,
    previewKey: String
) = run {
    // the third and fourth parameters keep their defaults
    loginApi.refreshCookie(
        serviceCd, mid,
        lastReqTimestamp = requestTime.toString(), nowTimestamp = timeoutSec.toString(),
        key = previewType, refreshReason = previewDevice, deviceId = previewKey
    )
}
