/*
 * Performs the put login request and fills a LoginResult the same way as the first loginFlow
 * overload, but with no callback and inside runCatching. Any throwable from the request, the
 * parsing or the post-processing goes to NidRepository.applyLoginError along with the result, so
 * it does not propagate. Only the network call switches to the IO dispatcher, and the rest runs on
 * the caller's dispatcher.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.google.gson.Gson
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.GetTokenLoginDto
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import login.api.LoginApi
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun parseLoginResponseSafely(
    loginResult: LoginResult,
    context: Context,
    sessionId: String,
    loginType: LoginType,
    api: LoginApi,
    encodedParams: String,
    timestamp: String,
    signature: String,
    dorvoTecEntryPoint: DorvoTecEntryPoint,
) {
    // runCatching wraps every step. A failure after some setLoginResultData calls still reaches
    // applyLoginError, with a partly filled result.
    runCatching {
        val response: Response<ResponseBody> = withContext(Dispatchers.IO) {
            api.putPageWithEntry(encodedParams, timestamp, signature, dorvoTecEntryPoint.buildReferrer())
        }
        when (NidRepository.currentRequestType()) {
            Type.XML -> {
                val xmlResponseString =
                    response.body()?.string() ?: response.errorBody()?.string()
                loginResult.setResponseData(
                    ResponseData().also { responseData ->
                        responseData.setContent(xmlResponseString, response.headers().toMultimap())
                    }
                )
            }

            else -> {
                // A null body() means an error status, so the JSON comes from errorBody() instead.
                val loginDto = if (response.body() != null) {
                    Gson().fromJson(response.body()?.string(), GetTokenLoginDto::class.java)
                } else {
                    Gson().fromJson(
                        response.errorBody()?.string(),
                        GetTokenLoginDto::class.java
                    )
                }
                loginResult.setLoginResultData(loginDto.loginInfo)
                loginResult.setLoginResultData(loginDto.additionalUserInfo)
                loginDto.oauth?.let(loginResult::setLoginResultData)
                loginDto.rsaKey?.let(loginResult::setLoginResultData)
            }
        }

        // Runs only if the request and parsing succeeded, and a failure here also goes to the
        // error handler below.
        loginResult.processAfterLogin(
            context,
            true,
            NidRepository.isTestMode(),
            sessionId,
            loginType,
        )
    }.getOrElse { e ->
        NidRepository.applyLoginError(loginResult, e)
    }
}
