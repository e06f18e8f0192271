/*
 * Forwards xToken, trNo and svcCd unchanged to LoginApi.requestRegisterOtp; callers choose the
 * dispatcher.
 */
package com.navercorp.nid.login.network.repository

import api.LoginApi

internal suspend fun registerOtpRequest(
    apiService: LoginApi,
    xToken: String,
    trNo: String,
    svcCd: String
) = apiService.requestRegisterOtp(
    xToken,
    trNo,
    svcCd
)
