/*
 * Looks up the token page on the IO dispatcher, then, back on the caller's context, copies the
 * reply body, the cookies parsed from its headers and the header map into responseData. It then
 * passes responseData to the callback. Any exception, from the call or from handling the reply,
 * goes to the listener's applyResponseError, and the callback gets no result.
 */
package com.navercorp.nid.login.network.repository

import login.api.LoginApi
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.cookie.NidCookieManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun registerOtpBlocking(responseData: ResponseData, responseCallback: CommonConnectionCallBack?, repository: LoginApi, apiKey: String, userId: String, sessionKey: String, listener: NidRepository.Companion) {
    runCatching {
        val blockingResult = withContext(Dispatchers.IO) {
            tokenLookup(repository, apiKey, userId, sessionKey)
        }
        // The body is read into a string once and reused for the log and setContent; an error
        // reply contributes its error body.
        val body = blockingResult.body()?.string() ?: blockingResult.errorBody()?.string()
        NidLog.d("NidRepository", "registerOTP() | isBlockingMethod | body : $body")
        val cookies = NidCookieManager.getInstance().getCookieFromHeader(blockingResult.headers().toMultimap())
        responseData.mCookieList = cookies
        responseData.setContent(body, blockingResult.headers().toMultimap())
        responseCallback?.onResult(responseData)
    }.onFailure { e ->
        listener.applyResponseError(responseData, e)
    }
}
