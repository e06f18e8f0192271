/*
 * Reads a response already received by the caller, using the error body when the success body is
 * null. The ResponseData is filled with the cookies parsed from the headers, the body text and the
 * headers, and is then passed to the callback. It catches nothing, so a failure reaches the
 * caller.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.cookie.NidCookieManager
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun nonBlockingResponseCoroutine(
    response: Response<*>,
    responseData: ResponseData,
    callback: CommonConnectionCallBack?,
) {
    val body = if (response.body() != null) (response.body()!! as ResponseBody).string() else response.errorBody()?.string()
    NidLog.d("NidRepository", "otnNumber() | nonBlockingMethod | body received")
    val cookieList = NidCookieManager.getInstance().getCookieFromHeader(response.headers().toMultimap())
    responseData.mCookieList = cookieList
    responseData.setContent(body, response.headers().toMultimap())
    callback?.onResult(responseData)
}
