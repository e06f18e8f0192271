/*
 * Runs one page request in three ordered steps: it signals start to the callback on the main
 * thread, calls postPage on the IO dispatcher, then passes the response, responseData and callback
 * to nonBlockingResponseCoroutine on the main thread.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.ResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import login.api.LoginApi

internal suspend fun fetchAndProcessResponse(
    callback: CommonConnectionCallBack,
    service: LoginApi,
    name: String,
    url: String,
    type: String,
    responseData: ResponseData
) {
    withContext(Dispatchers.Main) {
        com.navercorp.nid.login.network.repository.requestStartCoroutine(callback)
    }

    // The function suspends here until postPage returns, so the two main-thread steps never
    // overlap the network call.
    val response = withContext(Dispatchers.IO) {
        service.postPage(name, url, type)
    }

    withContext(Dispatchers.Main) {
        com.navercorp.nid.login.network.repository.nonBlockingResponseCoroutine(response, responseData, callback)
    }
}
