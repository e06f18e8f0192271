/*
 * Sends the second-factor authentication request and returns the raw response unparsed, leaving
 * body handling to the caller.
 */
package com.navercorp.nid.login.network.repository

import api.LoginApi
import retrofit2.Response
import okhttp3.ResponseBody

/**
 * 2차 인증 응답 데이터 가져오는 함수
 */
public suspend fun FetchAuth2ndResponse(
    loginApi: LoginApi,
    resultRPCode: String,
    loginId: String?,
    tlDataForServer: String?,
): Response<ResponseBody> {
    return loginApi.requestAuth2nd(resultRPCode, loginId, tlDataForServer)
}
