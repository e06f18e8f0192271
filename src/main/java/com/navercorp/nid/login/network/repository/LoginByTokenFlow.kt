/*
 * Runs a token login as a coroutine. It announces the start on the main thread, then sends the
 * token request on the IO dispatcher. Back on the main thread, it copies the reply into the
 * supplied LoginResult, runs its post-login processing and hands that same object to the callback.
 * The optional callback sees onRequestStart before the network call and onResult only after
 * processAfterLogin has finished.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import api.LoginApi
import com.google.gson.Gson
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.network.model.TokenLoginDto
import com.navercorp.nid.login.network.repository.NidRepository.Companion as LoginResultHandler
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoginByTokenFlow(
    private val callBack: NaverLoginConnectionCallBack?,
    private val loginType: LoginType,
    private val requestKey: String,
    private val loginService: LoginApi,
    private val tokenKey: String,
    private val deviceId: String,
    private val serviceKey: String,
    private val entryPoint: DorvoTecEntryPoint,
    private val errorHandler: LoginResultHandler,
    private val loginResult: LoginResult,
    private val context: Context,
) {
    /**
     * There is no try/catch here, so an exception from the request, body read or parsing
     * propagates to the caller and onResult is never reached.
     */
    suspend fun execute() {
        withContext(Dispatchers.Main) {
            callBack?.onRequestStart(loginType, requestKey)
        }

        val responseData = withContext(Dispatchers.IO) {
            loginService.loginByToken(tokenKey, deviceId, serviceKey, entryPoint.buildReferrer())
        }

        withContext(Dispatchers.Main) {
            // Falls back to the error body when the request did not succeed
            val jsonString = (responseData.body() ?: responseData.errorBody())?.string()
            // In XML mode the raw body text and the response headers are stored unparsed;
            // otherwise the body is read as JSON into TokenLoginDto and its parts are copied into
            // loginResult.
            if (errorHandler.responseType == Type.XML) {
                val xmlResponseData = com.navercorp.nid.login.api.model.ResponseData()
                xmlResponseData.setContent(jsonString, responseData.raw().headers.toMultimap())
                loginResult.setResponseData(xmlResponseData)
            } else {
                val tokenLoginResponse = Gson().fromJson(jsonString, TokenLoginDto::class.java)
                loginResult.setLoginResultData(tokenLoginResponse.loginInfo)
                loginResult.setLoginResultData(tokenLoginResponse.additionalUserInfo)
                // rsaKey is optional in the reply and is stored only when present, so an earlier
                // value is left untouched when it is absent.
                tokenLoginResponse.rsaKey?.let { rsaKey ->
                    loginResult.setLoginResultData(rsaKey)
                }
            }
            // This runs before onResult, so the callback receives the already processed result.
            loginResult.processAfterLogin(context, true, false, requestKey, loginType)
            callBack?.onResult(loginType, requestKey, loginResult)
        }
    }
}
