/*
 * Turns a finished login response into LoginResult data and reports it. The repository's response
 * type picks the format: XML keeps the body text with its headers, and any other type is read as
 * JSON into login, user, OAuth and RSA key parts. After post-processing, the optional connection
 * callback receives the filled result.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.google.gson.Gson
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.GetTokenLoginDto
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun resultHandlerCoroutine(
    callback: NidRepository.Companion,
    response: Response<ResponseBody>,
    result: LoginResult,
    context: Context,
    type: LoginType,
    back: NaverLoginConnectionCallBack?
) {
    if (callback.responseType == Type.XML) {
        // Falls back to the error body when there is no regular body
        val dataString = response.body()?.string() ?: response.errorBody()?.string()
        val responseData = ResponseData().apply {
            setContent(dataString, response.raw().headers.toMultimap())
        }
        result.setResponseData(responseData)
    } else {
        val gson = Gson()
        // A response body can be consumed only once, so whichever body is present is read a single
        // time.
        val dataString = (response.body() ?: response.errorBody())?.string()
        val data = gson.fromJson(dataString, GetTokenLoginDto::class.java)
        result.setLoginResultData(data.loginInfo)
        result.setLoginResultData(data.additionalUserInfo)
        data.oauth?.let { result.setLoginResultData(it) }
        data.rsaKey?.let { result.setLoginResultData(it) }
    }

    result.processAfterLogin(context, true, false, "", type)

    // Nothing here catches exceptions, so a parsing failure propagates to the caller before this
    // report.
    if(back != null){
        back.onResult(type, "", result)
    }
}
