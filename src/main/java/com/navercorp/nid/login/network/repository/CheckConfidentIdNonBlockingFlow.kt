/*
 * Runs one confidential-id check in order: onRequestStart2 on the main dispatcher, the
 * getSecretIdList request on IO, a debug log of the body, then result delivery on the main
 * dispatcher.
 */
package com.navercorp.nid.login.network.repository

import login.api.LoginApi
import nid.callback2.NidCheckConfidentIdCallback
import com.navercorp.nid.log.NidLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun checkConfidentIdNonBlocking(
    callback: NidCheckConfidentIdCallback?,
    loginApi: LoginApi,
    serviceCd: String,
    mid: String,
    process: String
) {
    run {
        withContext(Dispatchers.Main) { notifyConfidentIdStart(callback) }
        val response = withContext(Dispatchers.IO) {
            confidentIdRequest(loginApi, serviceCd, mid, process)
        }
        NidLog.d("NidRepository", "checkConfidentId() | nonBlockingMethod | result : ${response.body()}")
        // Nothing here catches exceptions, so a failed request ends the flow before this step.
        withContext(Dispatchers.Main) { notifyConfidentIdResult(response, callback) }
    }
}
