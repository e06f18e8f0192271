/*
 * Runs the token call on the IO dispatcher, then fills the given ResponseData with the cookies
 * parsed from the response headers, the body text and the headers, and passes it to the callback.
 * Any exception thrown by the call, the body read or the callback goes to
 * config.applyResponseError with the same ResponseData.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.repository.NidRepository as LoginConfig
import login.api.LoginApi
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.cookie.NidCookieManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun blockingResponseCoroutine(
    callback: CommonConnectionCallBack?,
    responseData: ResponseData,
    api: LoginApi,
    clientId: String,
    token: String,
    serial: String,
    config: LoginConfig.Companion,
) {
    runCatching {
        val tokenResponse = withContext(Dispatchers.IO) {
            tokenRefreshCoroutine(
                api = api,
                clientId = clientId,
                token = token,
                serial = serial,
            )
        }

        // When the success body is null, the error body is read, so a non-2xx reply still gives
        // text; body stays null if neither exists.
        val body = if (tokenResponse.body() != null) tokenResponse.body()!!.string() else tokenResponse.errorBody()?.string()

        NidLog.d("NidRepository", "otnNumber() | isBlockingMethod | body received")

        val cookieManager = NidCookieManager.getInstance()
        responseData.mCookieList = cookieManager.getCookieFromHeader(tokenResponse.headers().toMultimap())
        responseData.setContent(body, tokenResponse.headers().toMultimap())
        callback?.onResult(responseData)
    }.onFailure {
        config.applyResponseError(responseData, it)
    }
}
