/*
 * Performs an SNS-token login and fills a LoginResult from the reply, without touching any
 * connection callback. The request runs on the IO dispatcher. If the repository's response type is
 * XML, the body is stored as text with its headers; otherwise it is parsed as JSON into login
 * fields. Any throwable from the request, parsing or post-processing goes to the repository's
 * error handler instead of escaping.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import api.LoginApi
import com.google.gson.Gson
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.GetTokenLoginDto
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loginBySnsTokenResultCoroutine(
    callback: NidRepository.Companion,
    result: LoginResult,
    context: Context,
    type: LoginType,
    loginApi: LoginApi,
    accessToken: String,
    refreshToken: String,
    sessionId: String,
    entryPoint: DorvoTecEntryPoint
) {
    try{

        // Suspends until the call returns; the steps after it continue in the caller's context.
        val response = withContext(Dispatchers.IO){
            loginApi.loginBySnsToken(accessToken, refreshToken, sessionId, entryPoint.buildReferrer())
        }

        if (callback.responseType == Type.XML) {
            // Falls back to the error body when there is no regular body
            val dataString = response.body()?.string() ?: response.errorBody()?.string()
            val responseData = ResponseData().apply {
                setContent(dataString, response.raw().headers.toMultimap())
            }
            result.setResponseData(responseData)
        } else {
            val gson = Gson()
            // The regular body takes priority, and an error reply's body is parsed the same way;
            // either is read only once.
            val dataString = (response.body() ?: response.errorBody())?.string()
            val data = gson.fromJson(dataString, GetTokenLoginDto::class.java)
            result.setLoginResultData(data.loginInfo)
            result.setLoginResultData(data.additionalUserInfo)
            data.oauth?.let { result.setLoginResultData(it) }
            data.rsaKey?.let { result.setLoginResultData(it) }
        }

        result.processAfterLogin(context, true, false, "", type)

    }catch (e: Throwable){
       callback.handleError(result, e)
    }
}
