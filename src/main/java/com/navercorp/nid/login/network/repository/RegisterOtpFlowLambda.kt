/*
 * Runs OTP registration in order: start notice on Main, token page lookup on IO, reply handling on
 * Main. Exceptions are not caught here, so a failed lookup propagates to the caller and the
 * callback never gets a result.
 */
package com.navercorp.nid.login.network.repository

import login.api.LoginApi
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.ResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun registerOtpFlow(callback: CommonConnectionCallBack?, repository: LoginApi, apiKey: String, userId: String, sessionKey: String, responseData: ResponseData) {
    withContext(Dispatchers.Main) {
        requestStartNotify(callback)
    }

    val nonBlockingResult = withContext(Dispatchers.IO) {
        tokenLookup(repository, apiKey, userId, sessionKey)
    }

    withContext(Dispatchers.Main) {
        registerOtpNonBlocking(nonBlockingResult, responseData, callback)
    }
}
