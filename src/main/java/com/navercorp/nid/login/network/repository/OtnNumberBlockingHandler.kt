/*
 * Runs the OTN request on the IO dispatcher and then fills ResponseData with the body, cookies and
 * headers on the caller's context. Any Throwable is passed to the NidRepository companion's
 * applyResponseError instead of propagating.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.network.repository.NidRepository.Companion as LoginResultHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.LoginApi

internal class OtnNumberBlockingHandler(
    private val responseData: ResponseData,
    private val callBack: CommonConnectionCallBack?,
    private val api: LoginApi,
    private val key: String,
    private val token: String,
    private val deviceId: String,
    private val errorHandler: LoginResultHandler
) {
    suspend fun run() {
        try {
            val response =
                withContext(Dispatchers.IO) {
                    BlockingResponseFetcher(api, key, token, deviceId).run()
                }
            // Falls back to the error body when the response carries no body
            val body = response.body()?.string() ?: response.errorBody()?.string()

            NidLog.d("NidRepository", "otnNumber() | isBlockingMethod | body : $body")

            responseData.mCookieList =
                NidCookieManager.getInstance()
                    .getCookieFromHeader(response.raw().headers.toMultimap())
            responseData.setContent(body, response.raw().headers.toMultimap())
            // This call sits inside the try, so an exception thrown by the callback itself also
            // reaches applyResponseError.
            callBack?.onResult(responseData)
        } catch (t: Throwable) {
            // This also catches cancellation, so the caller's coroutine is not cancelled from
            // here.
            errorHandler.applyResponseError(responseData, t)
        }
    }
}
