package com.navercorp.nid.login.network.repository

import android.content.Context
import com.google.gson.Gson
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.GetTokenLoginDto
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import login.api.LoginApi

/**
 * Same request and parsing as parseLoginResponseSafely, but exceptions reach the caller and the
 * optional callback hears the start and the result.
 */
internal suspend fun loginFlow(
    callback: NaverLoginConnectionCallBack?,
    loginType: LoginType,
    sessionId: String,
    api: LoginApi,
    encodedParams: String,
    timestamp: String,
    signature: String,
    dorvoTecEntryPoint: DorvoTecEntryPoint,
    loginResult: LoginResult,
    context: Context,
) {
    // onRequestStart fires before the request is sent.
    withContext(Dispatchers.e()) {
        callback?.onRequestStart(loginType, sessionId)
    }

    val response = withContext(Dispatchers.c()) {
        api.putPageWithEntry(encodedParams, timestamp, signature, dorvoTecEntryPoint.paramValue())
    }

    withContext(Dispatchers.e()) {
        when (NidRepository.currentRequestType()) {
            Type.XML -> {
                // Falls back to the second body source when the first yields null.
                val xmlResponseString = response.a()?.C() ?: response.e()?.C()
                loginResult.setResponseData(
                    ResponseData().also { responseData ->
                        responseData.setContent(xmlResponseString, response.f().v())
                    }
                )
            }

            else -> {
                val loginDto = if (response.a() != null) {
                    Gson().fromJson(
                        response.a()?.C(),
                        GetTokenLoginDto::class.java
                    )
                } else {
                    Gson().fromJson(
                        response.e()
                            ?.C(), GetTokenLoginDto::class.java
                    )
                }
                // loginInfo and additionalUserInfo are always set; oauth and rsaKey only when
                // present.
                loginResult.setLoginResultData(loginDto.loginInfo)
                loginResult.setLoginResultData(loginDto.additionalUserInfo)
                loginDto.oauth?.let(loginResult::setLoginResultData)
                loginDto.rsaKey?.let(loginResult::setLoginResultData)
            }
        }


        loginResult.processAfterLogin(
            context,
            true, NidRepository.isTestMode(), sessionId, loginType
        )
        // Reached only if parsing and processAfterLogin finish without throwing; otherwise the
        // callback gets no result.
        callback?.onResult(loginType, sessionId, loginResult)
    }
}
