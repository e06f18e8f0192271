/*
 * Performs the same logout request and loginResult update as LogoutResultTask, but reports through
 * a callback instead of returning the response. The start notice and the final result are posted
 * on the Main dispatcher, with the network call on IO between them. Errors are not rethrown; they
 * go to the handler's handleError, and onResult then fires with the same loginResult.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.repository.NidRepository as LoginResultHandler
import android.content.Context

import api.LoginApi

import com.google.gson.Gson
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.LogoutDto

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 로그아웃 요청을 처리하는 클래스.
 *
 * 요청 시작과 결과는 메인 스레드에서 [callback]에 알리고,
 * 응답은 [loginResult]에 반영합니다.
 */
internal class LogoutWithCallback(
    private val callback: NaverLoginConnectionCallBack?,
    private val requestId: String,
    private val api: LoginApi,
    private val accessToken: String,
    private val clientId: String,
    private val clientSecret: String,
    private val handler: LoginResultHandler.Companion,
    private val loginResult: LoginResult,
    private val context: Context,
    private val clearData: Boolean
) {
    suspend fun run() {
        // The start notice is sent before any network work begins, and it is tagged with the same
        // requestId as the later onResult.
        withContext(Dispatchers.Main) { callback?.onRequestStart(null, requestId) }
        val result = runCatching {
            withContext(Dispatchers.IO) {
                api.logout(accessToken, clientId, clientSecret)
            }
        }.mapCatching { response ->
            // 응답 본문이 없으면 에러 본문을 사용한다.
            if (LoginResultHandler.responseType == Type.XML) {
                val responseData = ResponseData()
                responseData.setContent(
                    response.body()?.string() ?: response.errorBody()?.string(),
                    response.raw().headers.toMultimap()
                )
                loginResult.responseData = responseData
            } else {
                loginResult.loginResultData =
                    Gson().fromJson(response.body()?.string() ?: response.errorBody()?.string(), LogoutDto::class.java).loginInfo
            }
        }

        // This branch receives exceptions from the request and also any thrown while the body is
        // read or parsed inside mapCatching.
        result.onFailure {
            loginResult.run {
                handler.handleError(this, it)
            }
        }

        // processAfterLogout runs before onResult, so the callback receives loginResult only after
        // that step has been applied to it.
        withContext(Dispatchers.Main) {
            loginResult.processAfterLogout(context, true, clearData, requestId, null)
            callback?.onResult(null, requestId, loginResult)
        }
    }
}
