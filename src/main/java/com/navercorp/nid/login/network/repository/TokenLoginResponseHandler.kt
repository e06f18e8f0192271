/*
 * Requests a token login and applies the response to a LoginResult, using the same XML/JSON
 * parsing as handleTokenResponse but with no result callback. Only the network fetch is moved to
 * Dispatchers.IO. Parsing and processAfterLogin continue in the caller's coroutine context. A
 * Throwable from fetching, reading, parsing or post-processing is handed to
 * callback.handleLoginFailure, and processAfterLogin is then skipped.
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

/**
 * 토큰 로그인을 요청하고 그 결과를 LoginResult 에 반영한다.
 * 실패하면 NidRepository.Companion 의 실패 처리로 넘긴다.
 */
internal suspend fun handleTokenLoginResponse(
    callback: NidRepository.Companion,
    loginResult: LoginResult,
    isAppInstalled: Boolean,
    context: Context,
    sessionKey: String,
    loginType: LoginType,
    apiService: LoginApi,
    nbsClientId: String,
    naverMainAppUrlSchemeBase: String,
    token: String,
    entryPoint: DorvoTecEntryPoint,
) {
    try {
        val response = withContext(Dispatchers.IO) {
            // The token is passed in fetchTokenResponse's sessionKey position; this function's own
            // sessionKey is used only by processAfterLogin below.
            fetchTokenResponse(apiService, nbsClientId, naverMainAppUrlSchemeBase, token, entryPoint)
        }

        // The responseType value is read on the companion each time, so the parsing mode follows
        // its current value.
        if (callback.responseType == Type.XML) {
            var xmlResult: String? = null

            if (response.body() != null) {
                // string() consumes the body stream, so it is read just once.
                xmlResult = response.body()?.string()
            } else if (response.errorBody() != null) {
                xmlResult = response.errorBody()?.string()
            }

            val data = ResponseData()
            data.setContent(xmlResult, response.raw().headers.toMultimap())
            loginResult.responseData = data
        } else {
            var json: String? = null
            if (response.body() != null) {
                val gson = Gson()
                json = response.body()?.string()
                // A JSON body that Gson cannot parse throws here and goes to the failure handler.
                val dto = gson.fromJson(json, GetTokenLoginDto::class.java)
                loginResult.setLoginResultData(dto.loginInfo)
                loginResult.setLoginResultData(dto.additionalUserInfo)
                dto.oauth?.let { loginResult.setLoginResultData(it) }
                dto.rsaKey?.let { loginResult.setLoginResultData(it) }
            } else {
                val gson = Gson()
                json = response.errorBody()?.string()
                val dto = gson.fromJson(json, GetTokenLoginDto::class.java)
                loginResult.setLoginResultData(dto.loginInfo)
                loginResult.setLoginResultData(dto.additionalUserInfo)
                dto.oauth?.let { loginResult.setLoginResultData(it) }
                dto.rsaKey?.let { loginResult.setLoginResultData(it) }
            }
        }
        // Reached only if fetching and every setLoginResultData call above finished without
        // throwing.
        loginResult.processAfterLogin(context, !isAppInstalled, false, sessionKey, loginType)
    } catch (e: Throwable) {
        // loginResult may already hold data that was set before the throw when it reaches the
        // failure handler.
        callback.handleLoginFailure(loginResult, e)
    }
}
