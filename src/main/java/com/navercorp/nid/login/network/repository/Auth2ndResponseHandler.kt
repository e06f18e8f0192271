/*
 * Runs the second-factor authentication request on the IO dispatcher, then stores the response
 * text and headers in the login result and runs post-login processing. Any exception from the
 * request or the processing goes to the repository's failure handler instead of being thrown to
 * the caller.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.LoginApi

/**
 * 2차 인증 응답 처리 Handler
 * 네트워크 요청을 IO 디스패처에서 수행하고, 기존 호출자 스코프로 정상 복귀합니다.
 */
public suspend fun Auth2ndResponseHandler(
    loginResult: LoginResult,
    context: Context,
    isTempLoggedIn: Boolean,
    appType: String,
    loginType: LoginType,
    loginApi: LoginApi,
    resultRPCode: String,
    loginId: String?,
    tlDataForServer: String,
) {
    try {
        val response = withContext(Dispatchers.IO) {
            FetchAuth2ndResponse(loginApi, resultRPCode, loginId, tlDataForServer)
        }
        // Falls back to the error body when the success body is null, so non-2xx responses are
        // still parsed.
        val content = response.body()?.string() ?: response.errorBody()?.string()
        val responseData = ResponseData()
        responseData.setContent(content, response.raw().headers.toMultimap())
        loginResult.responseData = responseData
        loginResult.processAfterLogin(
            context,
            !isTempLoggedIn,
            false,
            appType,
            loginType
        )
    } catch (e: Throwable) {
        NidRepository.handleLoginFailure(loginResult, e)
    }

}
