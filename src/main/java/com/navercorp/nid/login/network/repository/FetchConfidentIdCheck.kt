/*
 * Sends the confidential ID check request through the login API and returns the raw HTTP response
 * without inspecting it.
 */
package com.navercorp.nid.login.network.repository

import api.LoginApi
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 컨피던시얼 아이디 체크하고 결과를 가져오는 함수
 */
public suspend fun FetchConfidentIdCheck(
    loginApi: LoginApi,
    resultRPCode: String,
    loginId: String,
    tlDataForServer: String,
): Response<ResponseBody> {
    return loginApi.checkConfidentId(resultRPCode, loginId, tlDataForServer)
}
