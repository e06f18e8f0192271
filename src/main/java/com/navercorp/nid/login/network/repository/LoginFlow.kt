/*
 * Runs a login request in three coroutine hops. The callback hears of the start on the main
 * thread, the network call runs on the IO dispatcher, and the reply is folded into the given
 * LoginResult back on the main thread. The current request type decides the format: the reply is
 * either stored as raw XML with its headers, or parsed from JSON into a DTO whose parts are copied
 * into the result. The result is then post-processed and handed to the callback. The two overloads
 * share this shape and differ only in the API call and the DTO used.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.google.gson.Gson
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.GetTokenLoginDto
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import login.api.LoginApi
import com.navercorp.nid.login.network.model.TokenLoginDto

/**
 * Nothing in this function catches exceptions. A failed call or parse escapes to the caller, and
 * onResult is then not reached.
 */
internal suspend fun loginFlow(
    callback: NaverLoginConnectionCallBack?,
    loginType: LoginType,
    sessionId: String,
    api: LoginApi,
    encodedParams: String,
    timestamp: String,
    signature: String,
    dorvoTecEntryPoint: DorvoTecEntryPoint,
    loginResult: LoginResult,
    context: Context,
) {
    // The callback is optional. A null callback skips the notification, but the request still goes
    // ahead.
    withContext(Dispatchers.Main) {
        callback?.onRequestStart(loginType, sessionId)
    }

    // The request runs on the IO dispatcher, and its reply is read afterwards on the main thread.
    val response = withContext(Dispatchers.IO) {
        api.putPageWithEntry(encodedParams, timestamp, signature, dorvoTecEntryPoint.buildReferrer())
    }

    withContext(Dispatchers.Main) {
        when (NidRepository.currentRequestType()) {
            Type.XML -> {
                // The body is used when present and the error body otherwise, so a failing HTTP
                // status still yields content. Each body is read only once, because string()
                // consumes it.
                val xmlResponseString = response.body()?.string() ?: response.errorBody()?.string()
                loginResult.setResponseData(
                    ResponseData().also { responseData ->
                        responseData.setContent(xmlResponseString, response.headers().toMultimap())
                    }
                )
            }

            else -> {
                // Retrofit leaves body() null for a non-2xx reply. The JSON is then taken from
                // errorBody(), so success and error payloads map to the same DTO.
                val loginDto = if (response.body() != null) {
                    Gson().fromJson(
                        response.body()?.string(),
                        GetTokenLoginDto::class.java
                    )
                } else {
                    Gson().fromJson(
                        response.errorBody()
                            ?.string(), GetTokenLoginDto::class.java
                    )
                }
                // loginInfo and additionalUserInfo are always passed on, while oauth and rsaKey
                // are passed only when the DTO has them.
                loginResult.setLoginResultData(loginDto.loginInfo)
                loginResult.setLoginResultData(loginDto.additionalUserInfo)
                loginDto.oauth?.let(loginResult::setLoginResultData)
                loginDto.rsaKey?.let(loginResult::setLoginResultData)
            }
        }


        // This runs before onResult, so the callback receives the result after processAfterLogin
        // has updated it.
        loginResult.processAfterLogin(
            context,
            true, NidRepository.isTestMode(), sessionId, loginType
        )
        callback?.onResult(loginType, sessionId, loginResult)
    }
}

/**
 * Follows the same three-hop flow as the overload above. It sends encId, encPw and deviceId
 * through the delete call and parses into TokenLoginDto, from which no oauth is copied. The
 * request type is read through the passed companion, while test mode is read from NidRepository
 * directly.
 */
internal suspend fun loginFlow(
    callback: NaverLoginConnectionCallBack?,
    type: LoginType,
    id: String,
    api: LoginApi,
    encId: String,
    encPw: String,
    deviceId: String,
    entryPoint: DorvoTecEntryPoint,
    companion: NidRepository.Companion,
    result: LoginResult,
    context: Context,
) {
    withContext(Dispatchers.Main) { callback?.onRequestStart(type, id) }
    val response = withContext(Dispatchers.IO) { api.deletePageWithEntry(encId, encPw, deviceId, entryPoint.buildReferrer()) }

    withContext(Dispatchers.Main) {
        // XML responses are kept as raw content; otherwise the JSON body is parsed into the DTO
        if (companion.currentRequestType() == Type.XML) {
            // As in the first overload, the error body stands in when body() is null.
            val xmlResponse = if (response.body() != null) {
                response.body()?.string()
            } else {
                response.errorBody()?.string()
            }

            val responseData = ResponseData().apply { setContent(xmlResponse, response.headers().toMultimap()) }
            result.setResponseData(responseData)
        } else {
            val gson = Gson()
            val accountData = if (response.body() != null) {
                gson.fromJson(response.body()?.string(), TokenLoginDto::class.java)
            } else {
                gson.fromJson(response.errorBody()?.string(), TokenLoginDto::class.java)
            }

            result.setLoginResultData(accountData.loginInfo)
            result.setLoginResultData(accountData.additionalUserInfo)
            // Only rsaKey is optional in this DTO.
            accountData.rsaKey?.let(result::setLoginResultData)
        }

        result.processAfterLogin(context, true, NidRepository.isTestMode(), id, type)
        // Called on the main thread after processing, with id passed in the session id position.
        callback?.onResult(type, id, result)
    }
}
