/*
 * Forwards every refresh-cookie argument unchanged to LoginApi.requestRefreshCookie and returns
 * its response; callers choose the dispatcher.
 */
package com.navercorp.nid.login.network.repository

import api.LoginApi

internal suspend fun refreshCookieRequest(
    apiService: LoginApi,
    resType: String,
    refreshCookie: String,
    ts: String,
    nonce: String,
    nSec: String,
    clCd: String,
    clDiD: String,
) = apiService.requestRefreshCookie(
    resType,
    refreshCookie,
    ts,
    nonce,
    nSec,
    clCd,
    clDiD
)
