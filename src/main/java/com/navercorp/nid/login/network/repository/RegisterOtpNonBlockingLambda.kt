/*
 * Copies an already received reply into responseData: the body text, the cookies read from its
 * headers and the header map. It then hands responseData to the optional callback. When the reply
 * has no body it falls back to the error body, so error replies are delivered too.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.cookie.NidCookieManager
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun registerOtpNonBlocking(response: Response<ResponseBody>, responseData: ResponseData, callback: CommonConnectionCallBack?) {
    val body = response.body()?.string() ?: response.errorBody()?.string()
    NidLog.d("NidRepository", "registerOTP() | nonBlockingMethod | body : $body")
    val cookies = NidCookieManager.getInstance().getCookieFromHeader(response.headers().toMultimap())
    responseData.mCookieList = cookies
    responseData.setContent(body, response.headers().toMultimap())
    callback?.onResult(responseData)
}
