/*
 * Sends a token-deletion request for a logout and reports it to an optional connection callback.
 * The callback is told of the start on the main thread, and the network call runs on the IO
 * dispatcher. The response body is stored in the shared loginResult as raw XML content or as
 * parsed JSON fields, chosen by the global response type. Any error from the call or the parsing
 * goes to LoginResultHandler.handleError. Logout post-processing and the final callback then run
 * on the main thread for either outcome.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import api.LoginApi
import com.google.gson.Gson
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.DeleteTokenDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeleteTokenCallbackHandler(
    private val callback: NaverLoginConnectionCallBack?,
    private val accessToken: String?,
    private val tokenService: LoginApi,
    private val refreshToken: String?,
    private val tokenType: String?,
    private val requestId: String?,
    private val callbackHandler: LoginResultHandler,
    private val loginResult: LoginResult,
    private val context: Context,
) {

    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            callback?.onRequestStart(null, accessToken)
        }
        // With mapCatching, an exception thrown while reading or parsing the body is handled the
        // same way as a failed request.
        runCatching {
            withContext(Dispatchers.IO) {
                tokenService.deleteToken(refreshToken, tokenType, requestId)
            }
        }.mapCatching { response ->
            if (LoginResultHandler.responseType == Type.XML) {
                // An error response can still carry a body, so errorBody is read when body is
                // null. The content stays null when both are null.
                val body = response.body() ?: response.errorBody()
                val content = body?.string()
                val responseData = ResponseData()
                responseData.setContent(content, response.raw().request.url.toString())
                loginResult.setResponseData(responseData)
            } else {
                val resultString = response.body()?.string() ?: response.errorBody()?.string()
                // If parsing yields null, the field access below throws inside mapCatching, and
                // the error then reaches handleError.
                val deleteTokenDto = Gson().fromJson(resultString, DeleteTokenDto::class.java)
                loginResult.setLoginResultData(deleteTokenDto.loginInfo)
                loginResult.setLoginResultData(deleteTokenDto.additionalUserInfo)
            }
        }.onFailure { exception ->
            LoginResultHandler.handleError(callbackHandler, loginResult, exception)
        }

        // This block runs after success and after failure, so the callback receives a result in
        // both cases.
        withContext(Dispatchers.Main) {
            loginResult.processAfterLogout(context, false, false, accessToken, null)
            callback?.onResult(null, accessToken, loginResult)
        }
    }
}
