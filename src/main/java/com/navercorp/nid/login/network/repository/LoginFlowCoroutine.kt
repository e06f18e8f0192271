/*
 * Performs a code-based login as a suspend call. The optional callback gets onRequestStart on the
 * main dispatcher, then the code, client credentials and referrer are posted on the IO dispatcher.
 * Back on main, the reply fills loginResult, processAfterLogin finishes it and onResult reports
 * it. Nothing is caught here, so a failed request or parse propagates to the caller and onResult
 * is not called.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.google.gson.Gson
import login.api.LoginApi
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.GetTokenLoginDto
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NidRepository.Companion.loginFlowCoroutine(
    callBack: NaverLoginConnectionCallBack?,
    type: LoginType,
    clientLoginApi: LoginApi,
    clientId: String,
    clientSecret: String,
    code: String,
    entryPoint: DorvoTecEntryPoint,
    context: Context,
    loginResult: LoginResult,
) {
    withContext(Dispatchers.Main) {
        callBack?.onRequestStart(
            type,
            "",
        )
    }

    val response = withContext(Dispatchers.IO) {
        clientLoginApi.postPageWithEntry(
            clientId,
            clientSecret,
            code,
            entryPoint.buildReferrer(),
        )
    }

    withContext(Dispatchers.Main) {
        val dataType = responseType
        // Takes the success body and falls back to the error body, so an error reply is still
        // parsed; each stream can be read only once.
        val contentStr =
            response.body()?.string() ?: response.errorBody()?.string()

        // responseType is read once per call and chooses between storing the raw XML with its
        // headers and mapping JSON fields into loginResult.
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

        loginResult.processAfterLogin(
            context,
            true,
            isTestMode(),
            "",
            type,
        )

        callBack?.onResult(type, "", loginResult)
    }
}
