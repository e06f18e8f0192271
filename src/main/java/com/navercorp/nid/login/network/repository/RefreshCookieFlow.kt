/*
 * Refreshes login cookies by calling getAppEnv on the IO dispatcher. Depending on the current
 * request type, it fills loginResult either from the raw XML text or from a Gson-parsed
 * RefreshCookieDto, and finishes with prcessAfterRefreshCookie. After a successful login the
 * sending key is committed, and any throwable is passed to applyLoginError rather than thrown to
 * the caller.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.repository.NidRepository as LoginConfig
import android.content.Context
import com.google.gson.Gson
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.RefreshCookieDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import login.api.LoginApi

@Suppress("LongParameterList")
internal suspend fun refreshCookieFlow(
    responseData: ResponseData,
    loginResult: LoginResult,
    context: Context,
    tryExecutor: LoginConfig.KeySendingState,
    service: LoginApi,
    callback: String,
    clientId: String,
    stateText: Long,
    timestamp: Long,
    sessionKey: String,
    uuid: String,
    operatingSystem: String
) {
    try {
        val response = withContext(Dispatchers.IO) {
            // Two arguments are sent as null, and the numeric state and timestamp go as decimal
            // strings; for example, 1700 becomes "1700".
            service.getAppEnv(
                callback,
                clientId,
                null,
                null,
                stateText.toString(),
                timestamp.toString(),
                sessionKey,
                uuid,
                operatingSystem
            )
        }
        // In XML mode the response text and the header multimap go into responseData unparsed, and
        // loginResult reads them from there.
        if (LoginConfig.currentRequestType() == Type.XML ) {
            responseData.setContent(
                if (response.body() != null) response.body()?.string() else response.errorBody()?.string(),
                response.headers().toMultimap()
            )

            loginResult.setResponseData(responseData)
            loginResult.prcessAfterRefreshCookie(context)
        } else {
            val gson: Gson = Gson()
            val refreshCookieDto: RefreshCookieDto

            // The error body is parsed with the same DTO as a successful body, so a failed
            // response still fills loginResult when its JSON matches.
            refreshCookieDto = if (response.body() != null) {
                gson.fromJson(
                    response.body()?.string(),
                    RefreshCookieDto::class.java
                )
            } else {
                gson.fromJson(
                    response.errorBody()?.string(),
                    RefreshCookieDto::class.java
                )
            }


            // Both parts go through the same setter, with loginInfo applied before
            // additionalUserInfo.
            loginResult.setLoginResultData(refreshCookieDto.loginInfo)
            loginResult.setLoginResultData(refreshCookieDto.additionalUserInfo)
            loginResult.prcessAfterRefreshCookie(context)
        }

        // tryLoadSendingKey is evaluated first, so it runs even when the login failed;
        // commitSendingKey runs only when both checks hold.
        if ( tryExecutor.tryLoadSendingKey() && loginResult.isLoginSuccess ) {
            tryExecutor.commitSendingKey()
        }
    } catch ( t: Throwable ) {
        // This also catches network and JSON parsing errors, so the caller learns of failures only
        // through loginResult.
        LoginConfig.applyLoginError(loginResult, t)
    }
}
