/*
 * Checks login status with an existing access token. fetchLoginStatus runs on the IO dispatcher,
 * then the reply is parsed in the caller's context into loginResult, which processAfterLogin
 * completes. Unlike the callback-driven flow, there are no notifications, so the outcome lives
 * only in loginResult. Any Throwable from the request, parsing or post-processing goes to
 * applyLoginError with the same loginResult instead of propagating.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.google.gson.Gson
import login.api.LoginApi
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.GetTokenLoginDto
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NidRepository.Companion.tokenLoginCoroutine(
    loginResult: LoginResult,
    context: Context,
    loginType: LoginType,
    retrofit: LoginApi,
    clientId: String,
    clientSecret: String,
    accessToken: String,
    entryPoint: DorvoTecEntryPoint,
) {
    try {
        val response = withContext(Dispatchers.IO) {
            com.navercorp.nid.login.network.repository.fetchLoginStatus(retrofit,
                clientId,
                clientSecret,
                accessToken,
                entryPoint,
            )
        }

        val dataType = responseType

        // The error body is the fallback, so a non-success reply is still parsed into the result.
        val contentStr =
            response.body()?.string() ?: response.errorBody()?.string()
        if (dataType == Type.XML) {
            val responseData = ResponseData()
            responseData.setContent(contentStr, response.raw().headers.toMultimap())

            loginResult.setResponseData(responseData)
        } else {
            val dto =
                Gson().fromJson(contentStr, GetTokenLoginDto::class.java)

            // set data
            loginResult.setLoginResultData(dto.loginInfo)
            loginResult.setLoginResultData(dto.additionalUserInfo)
            dto.oauth?.let(loginResult::setLoginResultData)
            dto.rsaKey?.let(loginResult::setLoginResultData)
        }

        // The client id argument is empty here, while tokenLoginFlowCoroutine passes its clientId.
        loginResult.processAfterLogin(
            context,
            true,
            isTestMode(),
            "",
            loginType,
        )
    } catch (e: Throwable) {
        applyLoginError(loginResult, e)
    }
}
