/*
 * Runs the same start, request and parse sequence, but hands each step to a helper object.
 * notifyCallback runs on the main thread and request() runs on the IO dispatcher. parse() runs on
 * the main thread with everything needed to fill the result and reach the callback.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import login.api.LoginApi

internal suspend fun loginWithCallbackFlow(
    callBack: NaverLoginConnectionCallBack?,
    loginType: LoginType,
    sessionId: String,
    api: LoginApi,
    encodedParams: String,
    timestamp: String,
    signature: String,
    dorvoTecEntryPoint: DorvoTecEntryPoint,
    repositoryErrorHandlerContext: NidRepository.Companion,
    loginResult: LoginResult,
    isEnableResultReceiver: Boolean,
    context: Context,
) {
    withContext(
        Dispatchers.Main) {
        // A new notifier is built on each call, and the nullable callback is passed to it
        // unchanged.
        NotifyLoginStartCoroutine(callBack, loginType, sessionId).notifyCallback()
    }

    val response = withContext(
        Dispatchers.IO) {
        LoginTokenRequest(api, encodedParams, timestamp, signature, dorvoTecEntryPoint).request()
    }

    withContext(
        Dispatchers.Main) {
        // Nothing runs after parse(). The callback, the companion and the result-receiver flag all
        // go to the parser, and this function reports nothing itself.
        LoginResponseParser(
            repositoryErrorHandlerContext,
            response,
            loginResult,
            isEnableResultReceiver,
            context,
            sessionId,
            loginType,
            callBack
        ).parse()
    }
}
