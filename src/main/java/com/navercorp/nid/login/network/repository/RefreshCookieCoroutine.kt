/*
 * Performs the refresh-cookie request on the IO dispatcher and stores its outcome in the given
 * LoginResult. Depending on NidRepository.responseType, it keeps the body as raw content plus
 * headers or parses it as JSON into a RefreshCookieDto. After either branch it calls
 * prcessAfterRefreshCookie. Then, if a key send was pending and login succeeded, it records that
 * key as done and clears the in-progress marker. Any throwable from the call, parsing or
 * post-processing goes to NidRepository.handleFailure and is not rethrown.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context

import com.google.gson.Gson
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.RefreshCookieDto
import com.navercorp.nid.preference.DorvoTecPreferenceManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import api.LoginApi

internal suspend fun refreshCookieCoroutine(
    responseData: ResponseData,
    loginResult: LoginResult,
    context: Context,
    dorvoTecRequestParams: NidRepository.KeySendingRequest,
    apiService: LoginApi,
    resType: String,
    refreshCookie: String,
    ts: Long,
    nonce: Long,
    nSec: String,
    clCd: String,
    clDiD: String,
) {
    try {
        // Only the network call moves to IO; parsing and the LoginResult updates run on the
        // caller's dispatcher.
        val refreshCookieResponse = withContext(Dispatchers.IO) {
            // ts and nonce are sent as decimal strings, so a ts of 1700 becomes "1700".
            apiService.requestRefreshCookie(
                resType,
                refreshCookie,
                ts.toString(),
                nonce.toString(),
                nSec,
                clCd,
                clDiD
            )
        }
        if (NidRepository.responseType == Type.XML) {
            // Falls back to the error body when the response carries no body
            responseData.setContent(
                refreshCookieResponse.body()?.string() ?: refreshCookieResponse.errorBody()?.string(),
                refreshCookieResponse.raw().headers.toMultimap()
            )
            loginResult.setResponseData(responseData)
        } else {
            // OkHttp's string() consumes the body, so it is read exactly once per branch.
            val refreshCookieDto = Gson().fromJson(
                refreshCookieResponse.body()?.string() ?: refreshCookieResponse.errorBody()?.string(),
                RefreshCookieDto::class.java
            )
            loginResult.setLoginResultData(refreshCookieDto.loginInfo)
            loginResult.setLoginResultData(refreshCookieDto.additionalUserInfo)
        }
        loginResult.prcessAfterRefreshCookie(context)
        // Both conditions must hold; a failed login leaves the key-sending state unchanged.
        if (dorvoTecRequestParams.isKeySending() && loginResult.isLoginSuccess) {
            DorvoTecPreferenceManager.setKeySendingDone(dorvoTecRequestParams.key)
            DorvoTecPreferenceManager.setKeySendingNow(null)
        }
    } catch (e: Throwable) {
        NidRepository.handleFailure(loginResult, e)
    }
}
