/*
 * Turns an already received refresh-cookie response into LoginResult state. It uses the
 * raw-content or JSON path chosen by NidRepository.responseType, runs prcessAfterRefreshCookie,
 * and then hands responseData to the optional callback. Unlike the coroutine variant, it catches
 * nothing, so a parsing exception propagates to the caller and the callback is skipped.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context

import com.google.gson.Gson
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.RefreshCookieDto

import okhttp3.ResponseBody

import retrofit2.Response

internal suspend fun refreshCookieResultCallback(
    refreshCookieResponse: Response<ResponseBody>,
    responseData: ResponseData,
    loginResult: LoginResult,
    context: Context,
    dorvoTecRequestCallback: CommonConnectionCallBack?,
){
    // In the JSON branch responseData is never filled, so the callback at the end receives it
    // exactly as the caller passed it.
    if (NidRepository.responseType == Type.XML) {
        // Falls back to the error body when the response carries no body
        responseData.setContent(
            refreshCookieResponse.body()?.string() ?: refreshCookieResponse.errorBody()?.string(),
            refreshCookieResponse.raw().headers.toMultimap()
        )
        loginResult.setResponseData(responseData)
    } else {
        val refreshCookieDto = Gson().fromJson(
            refreshCookieResponse.body()?.string() ?: refreshCookieResponse.errorBody()?.string(),
            RefreshCookieDto::class.java
        )
        // Login info is written before additional user info, both into the same result.
        loginResult.setLoginResultData(refreshCookieDto.loginInfo)
        loginResult.setLoginResultData(refreshCookieDto.additionalUserInfo)
    }
    loginResult.prcessAfterRefreshCookie(context)
    dorvoTecRequestCallback?.onResult(responseData)
}
