/*
 * Sends the same kind of token-deletion request without a connection callback and returns the
 * Result of the attempt to the caller. The call runs on the IO dispatcher. The body is saved into
 * loginResult as XML content or as parsed JSON fields, depending on the global response type.
 * Errors go to handleError. Logout post-processing runs in also, so it follows both outcomes.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import api.LoginApi
import com.google.gson.Gson
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.DeleteTokenDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeleteTokenResponseHandler(
    private val tokenService: LoginApi,
    private val accessToken: String?,
    private val refreshToken: String?,
    private val tokenType: String?,
    private val callbackHandler: LoginResultHandler,
    private val loginResult: LoginResult,
    private val context: Context,
    private val requestId: String?
) {

    suspend operator fun invoke() = runCatching {
        withContext(Dispatchers.IO) {
            tokenService.deleteToken(accessToken, refreshToken, tokenType)
        }
    }.mapCatching { response ->
        if (LoginResultHandler.responseType == Type.XML) {
            val body = response.body() ?: response.errorBody()
            val content = body?.string()
            val responseData = ResponseData()
            responseData.setContent(content, response.raw().request.url.toString())
            loginResult.setResponseData(responseData)
        } else {
            val resultString = response.body()?.string() ?: response.errorBody()?.string()
            // A null parse result, such as from an empty body, returns early and leaves
            // loginResult without login data.
            val deleteTokenDto = Gson().fromJson(resultString, DeleteTokenDto::class.java) ?: return@mapCatching
            loginResult.setLoginResultData(deleteTokenDto.loginInfo)
            loginResult.setLoginResultData(deleteTokenDto.additionalUserInfo)
        }
    }.onFailure { exception ->
        LoginResultHandler.handleError(callbackHandler, loginResult, exception)
    }.also {
        loginResult.processAfterLogout(context, false, false, requestId, null)
    }
}
