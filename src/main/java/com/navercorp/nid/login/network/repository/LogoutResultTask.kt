/*
 * Sends a logout request for an access token on the IO dispatcher, writes the reply into the
 * shared loginResult and returns the Retrofit response wrapped in a Result.
 * LoginResultHandler.responseType picks how the reply is parsed: either as raw content plus
 * headers in a ResponseData, or as JSON into LogoutDto. Failures from the call or from the parsing
 * are passed to the handler's handleError. processAfterLogout then runs whether the request
 * succeeded or failed.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.repository.NidRepository as LoginResultHandler
import android.content.Context

import api.LoginApi

import com.google.gson.Gson
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.LogoutDto

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import retrofit2.Response

internal class LogoutResultTask(
    private val api: LoginApi,
    private val accessToken: String,
    private val clientId: String,
    private val clientSecret: String,
    private val handler: LoginResultHandler.Companion,
    private val loginResult: LoginResult,
    private val context: Context,
    private val clearData: Boolean,
    private val requestId: String
) {
    suspend fun run(): Result<Response<ResponseBody>> {
        val result = runCatching {
            withContext(Dispatchers.IO) {
                api.logout(accessToken, clientId, clientSecret)
            }
        }.mapCatching { response ->
            // 응답 본문이 없으면 에러 본문을 사용한다.
            if (LoginResultHandler.responseType == Type.XML) {
                val responseData = ResponseData()
                // OkHttp's string() consumes the body, so each body is read at most once here, and
                // the error body is read only when body() is null.
                responseData.setContent(response.body()?.string() ?: response.errorBody()?.string(), response.raw().headers.toMultimap())
                loginResult.responseData = responseData
            } else {
                loginResult.loginResultData = Gson().fromJson(response.body()?.string() ?: response.errorBody()?.string(), LogoutDto::class.java).loginInfo
            }
            response
        }

        result.onFailure {
            loginResult.run {
                handler.handleError(this, it)
            }
        }

        // This runs on the caller's dispatcher, while LogoutWithCallback switches to Main for this
        // step.
        loginResult.processAfterLogout(context, true, clearData, requestId, null)
        return result
    }
}
