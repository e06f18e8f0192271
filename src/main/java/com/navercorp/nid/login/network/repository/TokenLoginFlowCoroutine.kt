/*
 * Runs a token-based login request. deletePageWithEntry is called on the IO dispatcher with the
 * secret, access token, urlKey and referrer, and the reply fills loginResult before
 * processAfterLogin completes it. clientId is not sent in the request and is only given to
 * processAfterLogin. Any Throwable is caught and recorded through applyLoginError, so callers read
 * success or failure from loginResult alone.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.google.gson.Gson
import login.api.LoginApi
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.TokenLoginDto
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NidRepository.Companion.tokenLoginFlowCoroutine(
    loginResult: LoginResult,
    context: Context,
    clientId: String,
    loginType: LoginType,
    retrofit: LoginApi,
    clientSecret: String,
    accessToken: String,
    urlKey: String,
    entryPoint: DorvoTecEntryPoint,
) {
    try {
        val response = withContext(Dispatchers.IO) {
            retrofit.deletePageWithEntry(
                clientSecret,
                accessToken,
                urlKey,
                entryPoint.buildReferrer(),
            )
        }

        val dataType = responseType

        val contentStr =
            response.body()?.string() ?: response.errorBody()?.string()
        if (dataType == Type.XML) {
            val responseData = ResponseData()
            responseData.setContent(contentStr, response.raw().headers.toMultimap())

            loginResult.setResponseData(responseData)
        } else {
            // Only login info, additional user info and, when present, the RSA key are copied. No
            // OAuth data is set here, unlike the GetTokenLoginDto flows.
            val dto =
                Gson().fromJson(contentStr, TokenLoginDto::class.java)

            // set data
            loginResult.setLoginResultData(dto.loginInfo)
            loginResult.setLoginResultData(dto.additionalUserInfo)
            dto.rsaKey?.let(loginResult::setLoginResultData)
        }

        loginResult.processAfterLogin(
            context,
            true,
            isTestMode(),
            clientId,
            loginType,
        )
    } catch (e: Throwable) {
        applyLoginError(loginResult, e)
    }
}
