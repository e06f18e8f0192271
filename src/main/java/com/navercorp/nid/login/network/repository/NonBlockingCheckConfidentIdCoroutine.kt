/*
 * Runs one confident-ID check in three steps: the start callback on the main thread, then the
 * request on the IO dispatcher, then the result callback on the main thread again. Exceptions from
 * the request are not caught here, so they propagate to the calling coroutine and the result
 * callback is skipped.
 */
package com.navercorp.nid.login.network.repository

import api.LoginApi
import callback.NidRequestCallback
import com.navercorp.nid.log.NidLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun nonBlockingCheckConfidentId(
    callback: NidRequestCallback?,
    service: LoginApi,
    clientId: String,
    serviceId: String,
    blockIds: String?
) {
    // main thread
    withContext(Dispatchers.Main) {
        nonBlockingStartCallback(callback = callback)
    }

    // worker thread
    val result = withContext(Dispatchers.IO) {
        nonBlockingRequest(service = service, clientId = clientId, serviceId = serviceId, blockIds = blockIds)
    }

    NidLog.d("NidRepository", "checkConfidentId() | nonBlockingMethod | result : " + result.body())

    // main thread
    withContext(Dispatchers.Main) {
        nonBlockingResultCallback(result, callback)
    }
}
