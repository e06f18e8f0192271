/*
 * Fetches a token page on the IO dispatcher and stores the reply in loginResult. For the XML
 * request type it stores the raw content plus headers; otherwise it stores two fields parsed from
 * JSON. Call or parse failures go to applyLoginError, then processAfterLogout runs, and the Result
 * of the chain is returned.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import login.api.LoginApi
import com.google.gson.Gson
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.DeleteTokenDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * An exception thrown by the network call or while parsing goes to the failure branch;
 * processAfterLogout always runs.
 */
internal suspend fun loginRequest(repository: LoginApi, apiKey: String, userId: String, sessionKey: String, listener: NidRepository.Companion, loginResult: LoginResult, context: Context, deviceId: String) = runCatching {
    withContext(Dispatchers.IO) {
        tokenRequestLambda(repository, apiKey, userId, sessionKey)
    }
}.mapCatching { response ->
    // XML responses are stored raw; other responses are parsed as JSON
    if (listener.currentRequestType() == Type.XML) {
        // When the reply has no body, its error body is stored instead, so a non-success status
        // reaches setContent rather than the failure branch.
        val body = response.body()?.string() ?: response.errorBody()?.string()
        val data = ResponseData()
        data.setContent(body, response.headers().toMultimap())
        loginResult.setResponseData(data)
    } else {
        val body = response.body()?.string() ?: response.errorBody()?.string()
        val jsonDto = Gson().fromJson(body, DeleteTokenDto::class.java)
        loginResult.setLoginResultData(jsonDto.loginInfo)
        loginResult.setLoginResultData(jsonDto.additionalUserInfo)
    }
}.onFailure { e ->
    listener.applyLoginError(loginResult, e)
}.also { loginResult.processAfterLogout(context, false, false, deviceId, null) }
