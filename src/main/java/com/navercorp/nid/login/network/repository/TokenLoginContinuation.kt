/*
 * Performs the same token login as LoginByTokenFlow, but without a callback or main-thread
 * switching. Only the network call moves to the IO dispatcher; the body handling and
 * post-processing run on the caller's dispatcher. Results are written into the shared loginResult.
 * Any failure is routed to the error handler together with that same object instead of escaping.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import api.LoginApi
import com.google.gson.Gson
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.network.model.TokenLoginDto
import com.navercorp.nid.login.network.repository.NidRepository.Companion as LoginResultHandler
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TokenLoginContinuation(
    private val errorHandler: LoginResultHandler,
    private val loginResult: LoginResult,
    private val appContext: Context,
    private val clientId: String,
    private val requestedType: LoginType,
    private val loginService: LoginApi,
    private val tokenValue: String,
    private val deviceId: String,
    private val serviceKey: String,
    private val entryPoint: DorvoTecEntryPoint,
) {
    /**
     * Any Throwable from the request, body read, JSON parsing or processAfterLogin lands in the
     * catch, so loginResult is handed either to processAfterLogin or to handleLoginError.
     */
    suspend fun execute() {
        try {
            val responseData = withContext(Dispatchers.IO) {
                loginService.loginByToken(tokenValue, deviceId, serviceKey, entryPoint.buildReferrer())
            }
            // Falls back to the error body when the request did not succeed
            val jsonString = (responseData.body() ?: responseData.errorBody())?.string()
            // XML mode stores the body text plus headers as ResponseData; JSON mode parses into
            // TokenLoginDto and copies loginInfo, additionalUserInfo and an optional rsaKey.
            if (errorHandler.responseType == Type.XML) {
                val xmlResponseData = com.navercorp.nid.login.api.model.ResponseData()
                xmlResponseData.setContent(jsonString, responseData.raw().headers.toMultimap())
                loginResult.setResponseData(xmlResponseData)
            } else {
                val tokenLoginResponse = Gson().fromJson(jsonString, TokenLoginDto::class.java)
                loginResult.setLoginResultData(tokenLoginResponse.loginInfo)
                loginResult.setLoginResultData(tokenLoginResponse.additionalUserInfo)
                tokenLoginResponse.rsaKey?.let { rsaKey ->
                    loginResult.setLoginResultData(rsaKey)
                }
            }
            // Here clientId fills the argument position where LoginByTokenFlow passes requestKey.
            loginResult.processAfterLogin(appContext, true, false, clientId, requestedType)
        } catch (latest: Throwable) {
            errorHandler.handleLoginError(loginResult, latest)
        }
    }
}
