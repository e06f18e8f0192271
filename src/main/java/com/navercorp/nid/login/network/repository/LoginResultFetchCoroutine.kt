/*
 * Calls notifyRequestStart on the main thread, posts the page on the IO dispatcher, records the
 * result on loginResult and finally calls notifyLogout on the main thread. An XML request type
 * keeps the raw body and headers as ResponseData, while any other type parses the body as JSON
 * into a LogoutDto. Failures from the request or the parsing go to config.applyLoginError, and the
 * final notification still runs afterwards.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.repository.NidRepository as LoginConfig
import android.content.Context
import login.api.LoginApi
import com.google.gson.Gson
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.LogoutDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loginResultFetchCoroutine(
    callback: NaverLoginConnectionCallBack?,
    clientId: String,
    api: LoginApi,
    url: String,
    oauthUrl: String,
    oauthSignature: String,
    config: LoginConfig.Companion,
    loginResult: LoginResult,
    activity: Context,
    isTestMode: Boolean,
) {
    withContext(Dispatchers.Main) {
        notifyRequestStart(callback, clientId)
    }
    runCatching {
        withContext(Dispatchers.IO) {
            api.postPage(url, oauthUrl, oauthSignature)
        }
    }.mapCatching { response ->
        // XML responses are kept as raw content, JSON responses are parsed into a LogoutDto
        if (config.currentRequestType() == Type.XML) {
            val body = if (response.body() != null) response.body()?.string() else response.errorBody()?.string()
            val responseData = ResponseData()
            responseData.setContent(body, response.headers().toMultimap())
            loginResult.setResponseData(responseData)
        } else {
            val body = if (response.body() != null) response.body()?.string() else response.errorBody()?.string()
            // If body is null, Gson returns null here, so reading loginInfo throws and mapCatching
            // turns that into a failure reported through applyLoginError.
            val logoutDto = Gson().fromJson(body, LogoutDto::class.java)
            loginResult.setLoginResultData(logoutDto.loginInfo)
        }
    }.onFailure {
        config.applyLoginError(loginResult, it)
    }
    withContext(Dispatchers.Main) {
        notifyLogout(loginResult, activity, isTestMode, clientId, callback)
    }
}
