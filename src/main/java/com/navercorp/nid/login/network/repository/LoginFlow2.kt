/*
 * Performs a login with ID and password. It announces the start to the callback on the main
 * thread, then sends the ID, password, captcha text and the referrer built from entryPoint through
 * putPageWithEntry on the IO dispatcher. Back on the main thread it stores the body and headers in
 * loginResult, runs processAfterLogin and reports the result.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.repository.NidRepository as LoginConfig
import android.content.Context
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import login.api.LoginApi

@Suppress("LongParameterList")
internal suspend fun loginFlow2(
    callback: NaverLoginConnectionCallBack?,
    loginType: LoginType,
    name: String,
    service: LoginApi,
    mainId: String,
    mainPw: String,
    ncaptcha: String,
    entryPoint: DorvoTecEntryPoint,
    loginResult: LoginResult,
    context: Context,
    isFirstCookie: Boolean
) {
    withContext(Dispatchers.Main) {
        requestStartCoroutine(callback, loginType, name)
    }
    val response = withContext(Dispatchers.IO) { 
        service.putPageWithEntry(mainId, mainPw, ncaptcha, entryPoint.buildReferrer()) 
    }
    withContext(Dispatchers.Main) {
        // Body on success, error body otherwise
        val responseData = ResponseData()
        responseData.setContent(
            if (response.body() != null) {
                // The non-null assertion relies on the check just above, since body() is called a
                // second time here.
                response.body()!!.string()
            } else {
                response.errorBody()?.string()
            }, response.headers().toMultimap()
        )
        loginResult.setResponseData(responseData)
        // isFirstCookie is passed inverted, so a login with isFirstCookie true reaches
        // processAfterLogin with false.
        loginResult.processAfterLogin(
            context, !isFirstCookie, LoginConfig.isTestMode(), name, loginType
        )
        // When callback is null, the outcome is kept only in loginResult and is never reported.
        callback?.onResult(loginType, name, loginResult)
    }
}
