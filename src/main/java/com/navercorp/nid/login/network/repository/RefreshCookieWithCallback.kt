/*
 * Runs the refresh-cookie flow in three ordered steps: a start notification on Main, the request
 * on IO, and result handling with the callback on Main. Each withContext suspends until its block
 * finishes, so onRequestStart always completes before the request is sent and before any result is
 * handled.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context

import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import api.LoginApi

internal suspend fun refreshCookieWithCallback(
    dorvoTecRequestCallback: CommonConnectionCallBack?,
    apiService: LoginApi,
    resType: String,
    refreshCookie: String,
    ts: Long,
    nonce: Long,
    nSec: String,
    clCd: String,
    clDiD: String,
    responseData: ResponseData,
    loginResult: LoginResult,
    context: Context
) {
    withContext(Dispatchers.Main) {
        refreshCookieStartCallback(dorvoTecRequestCallback)
    }
    // Nothing here catches exceptions, so a network or parsing failure leaves this function and
    // onResult is never called.
    val refreshCookieResponse = withContext(Dispatchers.IO) {
        refreshCookieRequest(
            apiService,
            resType = resType,
            refreshCookie = refreshCookie,
            ts = ts.toString(),
            nonce = nonce.toString(),
            nSec = nSec,
            clCd = clCd,
            clDiD = clDiD
        )
    }
    withContext(Dispatchers.Main) {
        refreshCookieResultCallback(
            refreshCookieResponse,
            responseData,
            loginResult,
            context,
            dorvoTecRequestCallback
        )
    }
}
