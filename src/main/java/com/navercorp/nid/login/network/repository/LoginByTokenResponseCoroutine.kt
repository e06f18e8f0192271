/*
 * Sends a token login request with the tokens, session id and the entry point's referrer, and
 * returns the raw Retrofit response without checking it.
 */
package com.navercorp.nid.login.network.repository

import api.LoginApi
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun loginByTokenResponseCoroutine(
    loginApi: LoginApi,
    accessToken: String,
    refreshToken: String,
    sessionId: String,
    entryPoint: DorvoTecEntryPoint
): Response<ResponseBody> {
    return loginApi.loginByToken(accessToken, refreshToken, sessionId, entryPoint.buildReferrer())
}
