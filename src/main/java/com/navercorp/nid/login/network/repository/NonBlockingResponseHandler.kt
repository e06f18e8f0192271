/*
 * Turns an already received OTN response into ResponseData and hands it to the callback.
 * OtnNumberCoroutine runs it on the main dispatcher after the request has finished on IO.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.cookie.NidCookieManager
import okhttp3.ResponseBody
import retrofit2.Response

internal class NonBlockingResponseHandler(
    private val response: Response<ResponseBody>,
    private val responseData: ResponseData,
    private val callBack: CommonConnectionCallBack?
) {
    suspend fun run() {
        // Falls back to the error body when the response carries no body
        val body = response.body()?.string() ?: response.errorBody()?.string()

        NidLog.d("NidRepository", "otnNumber() | nonBlockingMethod | body : $body")

        // Cookies are parsed from the raw headers and stored before setContent is called, so
        // ResponseData already holds them when the callback reads it.
        val cookieList =
            NidCookieManager.getInstance()
                .getCookieFromHeader(response.raw().headers.toMultimap())

        responseData.mCookieList = cookieList
        responseData.setContent(body, response.raw().headers.toMultimap())
        // With a null callback, ResponseData is still filled in but nobody is notified.
        callBack?.onResult(responseData)
    }
}
