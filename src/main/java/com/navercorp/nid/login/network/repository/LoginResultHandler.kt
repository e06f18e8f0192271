/*
 * Performs the login request and stores its outcome in the LoginResult without any callback. The
 * request runs on the IO dispatcher, the reply is parsed on the caller's dispatcher the same way
 * as in LoginResultDispatcher, and post-login processing follows. Any throwable from fetching,
 * reading or parsing is handed to NidRepository.handleLoginFailure instead of escaping.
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
import api.LoginApi

internal class LoginResultHandler(
    private val loginResult: LoginResult,
    private val context: Context,
    private val tag: String,
    private val type: LoginType,
    private val loginApi: LoginApi,
    private val clientId: String,
    private val clientSecret: String,
    private val serviceId: String,
    private val entryPoint: DorvoTecEntryPoint
) {

    /**
     * Returns only after loginResult has been filled, either from the response or by the failure
     * handler; callers read the outcome from loginResult rather than from a return value.
     */
    suspend operator fun invoke() {
        try {
            val response = withContext(Dispatchers.IO) {
                LoginRequestFetcher(
                    loginApi,
                    clientId,
                    clientSecret,
                    serviceId,
                    entryPoint
                ).invoke()
            }
            // XML responses are stored raw; any other type is parsed as JSON
            when (NidRepository.responseType) {
                Type.XML -> {
                    val data = ResponseData()
                    // Falls back to errorBody when body is null, which Retrofit does for
                    // unsuccessful status codes, so error payloads are stored too.
                    val value = (response.body() ?: response.errorBody())?.string()
                    data.setContent(value, response.raw().headers.toMultimap())
                    loginResult.apply {
                        setResponseData(data)
                    }
                }

                else -> {
                    val pojoResponse = if (response.body() != null) {
                        response.body()
                    } else {
                        response.errorBody()
                    }
                    val loginDto = Gson().fromJson(
                        pojoResponse?.string(),
                        GetTokenLoginDto::class.java
                    ) as GetTokenLoginDto

                    loginResult.apply {
                        setLoginResultData(loginDto.loginInfo)
                        setLoginResultData(loginDto.additionalUserInfo)
                        loginDto.oauth?.let { setLoginResultData(it) }
                        loginDto.rsaKey?.let { setLoginResultData(it) }
                    }
                }
            }
            // Runs only when parsing succeeded; an exception earlier skips it and goes to the
            // catch.
            loginResult.processAfterLogin(context, true, false, tag, type)
        } catch (e: Throwable) {
            NidRepository.handleLoginFailure(loginResult, e)
        }
    }
}
