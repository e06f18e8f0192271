/*
 * Sends a token-based login request and, in a private helper, sequences a login flow across
 * threads. The request class builds a referrer from its entry point before each call. The helper
 * reports the request start on the main thread, fetches the token response on the IO dispatcher,
 * then handles that response back on the main thread. The three steps run strictly in order.
 */
package com.navercorp.nid.login.network.repository

import api.LoginApi
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import android.content.Context
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TokenLoginRequest(
    private val tokenService: LoginApi,
    private val accessToken: String?,
    private val refreshToken: String?,
    private val tokenType: String?,
    private val point: DorvoTecEntryPoint
) {
    suspend operator fun invoke(): BaseResponse {
        // The referrer is built on each invoke, not when the object is constructed.
        val referrer = point.buildReferrer()
        return tokenService.tokenLogin(accessToken, refreshToken, tokenType, referrer)
    }
}

/**
 * 토큰 로그인 요청을 수행한다.
 */
private suspend fun tokenLoginRequest(
    naverLoginConnectionCallBack: NaverLoginConnectionCallBack?,
    loginType: LoginType,
    sessionKey: String,
    apiService: LoginApi,
    nbsClientId: String,
    naverMainAppUrlSchemeBase: String,
    token: String,
    entryPoint: DorvoTecEntryPoint,
    resultCallback: NidRepository.Companion,
    loginResult: LoginResult,
    isAppInstalled: Boolean,
    context: Context,
) {
    withContext(Dispatchers.Main) {
        notifyRequestStart(naverLoginConnectionCallBack, loginType, sessionKey)
    }

    // The fetch is awaited before the handling step, so the handler always receives the response.
    val response = withContext(Dispatchers.IO) {
        fetchTokenResponse(apiService, nbsClientId, naverMainAppUrlSchemeBase, token, entryPoint)
    }

    withContext(Dispatchers.Main) {
        handleTokenResponse(resultCallback, response, loginResult, isAppInstalled, context, sessionKey, loginType, naverLoginConnectionCallBack)
    }
}
