/*
 * Sends the SNS-token login request with the tokens, session id and the entry point's referrer;
 * loginBySnsTokenFlow calls this on the IO dispatcher.
 */
package com.navercorp.nid.login.network.repository

import api.LoginApi
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun responseFetchCoroutine(
    loginApi: LoginApi,
    accessToken: String,
    refreshToken: String,
    sessionId: String,
    entryPoint: DorvoTecEntryPoint
): Response<ResponseBody> {
    return loginApi.loginBySnsToken(accessToken, refreshToken, sessionId, entryPoint.buildReferrer())
}
