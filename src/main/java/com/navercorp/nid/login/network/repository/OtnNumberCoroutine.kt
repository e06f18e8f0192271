/*
 * Splits one OTN request across dispatchers: start notification on Main, the network call on IO,
 * then result handling on Main. There is no catch, so request failures propagate to the caller.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.ResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.LoginApi

internal class OtnNumberCoroutine(
    private val callBack: CommonConnectionCallBack?,
    private val api: LoginApi,
    private val key: String,
    private val token: String,
    private val deviceId: String,
    private val responseData: ResponseData
) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            requestStartNotify(callBack)
        }

        val response =
            withContext(Dispatchers.IO) {
                ApiResponseFetcher(api, key, token, deviceId).run()
            }
        withContext(Dispatchers.Main) {
            NonBlockingResponseHandler(response, responseData, callBack).run()
        }
    }
}
