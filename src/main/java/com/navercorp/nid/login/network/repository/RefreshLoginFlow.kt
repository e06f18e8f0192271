/*
 * Refreshes the login cookie in three coroutine steps. It first sends onRequestStart on the main
 * dispatcher. It then sends the refresh request on IO. Back on the main dispatcher, refreshCookie
 * loads the response into result and calls the callback's onResult.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import login.api.LoginApi
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun refreshLoginFlow(
    callback: CommonConnectionCallBack?,
    loginApi: LoginApi,
    serviceCd: String,
    mid: String,
    requestTime: Long,
    timeoutSec: Long,
    previewType: String,
    previewDevice: String,
    previewKey: String,
    data: ResponseData,
    result: LoginResult,
    context: Context
) {
    run {
        withContext(Dispatchers.Main) { notifyRequestStart(callback) }
        // The request runs in the Dispatchers.IO context, between the two Main steps.
        val response = withContext(Dispatchers.IO) {
            timedConfidentIdRequest(
                loginApi, serviceCd, mid, requestTime, timeoutSec,
                previewType, previewDevice, previewKey
            )
        }
        // Nothing here catches exceptions, so a failed request ends the flow before this step, and
        // onResult never fires.
        withContext(Dispatchers.Main) { refreshCookie(response, data, result, context, callback) }
    }
}
