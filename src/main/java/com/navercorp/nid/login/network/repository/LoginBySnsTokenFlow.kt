/*
 * Runs one SNS-token login in three steps: it notifies the connection callback on the main
 * dispatcher, fetches the response on the IO dispatcher, then parses and reports the result on the
 * main dispatcher. Each step finishes before the next begins, because withContext suspends until
 * its block returns.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import api.LoginApi
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loginBySnsTokenFlow(
    back: NaverLoginConnectionCallBack?,
    type: LoginType,
    loginApi: LoginApi,
    accessToken: String,
    refreshToken: String,
    sessionId: String,
    entryPoint: DorvoTecEntryPoint,
    callback: NidRepository.Companion,
    result: LoginResult,
    context: Context
) {
    withContext(Dispatchers.Main) {
        connectionCallbackCoroutine(back, type)
    }

    // The response is fetched off the main thread and handed, unread, to the result handler.
    val response = withContext(Dispatchers.IO) {
        responseFetchCoroutine(loginApi, accessToken, refreshToken, sessionId, entryPoint)
    }

    withContext(Dispatchers.Main) {
        resultHandlerCoroutine(callback, response, result, context, type, back)
    }
}
