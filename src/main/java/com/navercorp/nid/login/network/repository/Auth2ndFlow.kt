package com.navercorp.nid.login.network.repository

import android.content.Context
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.LoginApi

/**
 * Exceptions are not caught here. A failed request propagates to the caller, and no result
 * callback fires.
 */
internal suspend fun Auth2ndFlow(
    callback: NaverLoginConnectionCallBack?,
    loginType: LoginType,
    appType: String,
    loginService: LoginApi,
    oAuthLoginString: String,
    loginEncryptString: String,
    processId: String?,
    entryPoint: DorvoTecEntryPoint,
    loginResult: LoginResult,
    context: Context,
    isTempLoggedIn: Boolean,
) {
    // Notify the callback on the main thread that the request has started
    withContext(Dispatchers.Main) {
        AuthRequestStartNotifier(callback, loginType, appType)
    }

    // Run the network request on the IO dispatcher
    val response = withContext(Dispatchers.IO) {
        // This starts only after the start notification returns, so onRequestStart precedes
        // onResult.
        FetchAuth2ndResponseWithEntryPoint(loginService, oAuthLoginString, loginEncryptString, processId, entryPoint)
    }

    // Process the response and deliver the result on the main thread
    withContext(Dispatchers.Main) {
        // Parsing and callback delivery share one Main block.
        AuthResultNotifier(response, loginResult, context, isTempLoggedIn, appType, loginType, callback)
    }
}
