/*
 * Runs one token request for an access token and records its outcome in the shared loginResult,
 * then finishes with a logout step. fetch announces the start on the main thread, runs
 * tokenRequestRetry on the IO dispatcher, and writes the reply into loginResult through
 * applyResponse. Any exception from the request or from applyResponse goes to
 * handler.applyLoginError. The final LogoutCompletion runs on the main thread after both the
 * success and the failure path.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.navercorp.nid.login.network.repository.NidRepository as LoginRepository
import login.api.LoginApi
import com.google.gson.Gson
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.DeleteTokenDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

internal class FetchLoginResultCoroutine(
    private val callback: NaverLoginConnectionCallBack?,
    private val accessToken: String?,
    private val apiService: LoginApi,
    private val serviceId: String?,
    private val serviceSecret: String?,
    private val deviceId: String?,
    private val handler: LoginRepository.Companion,
    private val loginResult: LoginResult,
    private val context: Context
) {
    suspend fun fetch() {
        // The start notice is sent before any network work, and a null access token is passed as
        // an empty string.
        withContext(Dispatchers.Main) {
            notifyRequestStart(callback, accessToken.orEmpty())
        }

        // Errors from the request and from applying the response go to the failure branch.
        val result = runCatching {
            withContext(Dispatchers.IO) {
                // Null service id, secret and device id are sent as empty strings.
                tokenRequestRetry(apiService, serviceId.orEmpty(), serviceSecret.orEmpty(), deviceId.orEmpty())
            }
        }

        // An exception thrown inside applyResponse is handled as a failure.
        result.mapCatching { response -> applyResponse(response) }
            .onFailure { throwable -> handler.applyLoginError(loginResult, throwable) }

        // This runs after either branch, so the callback still gets a result when the request or
        // parsing failed.
        withContext(Dispatchers.Main) {
            LogoutCompletion(loginResult, context, accessToken, callback).complete()
        }
    }

    private fun applyResponse(response: Response<ResponseBody>) {
        // The error body is used when there is no success body, so a non-2xx reply is still
        // applied; string() consumes the stream, so each body is read only once here.
        val responseString = if (response.body() != null) response.body()?.string() else response.errorBody()?.string()

        // XML responses are stored as raw content; JSON is parsed into the login result.
        if (handler.currentRequestType() == Type.XML) {
            val responseData = ResponseData()

            responseData.setContent(responseString, response.headers().toMultimap())

            loginResult.responseData = responseData
        } else {
            val gson = Gson()
            // If responseString is null, Gson returns null, and the dereference below then throws;
            // mapCatching in fetch turns that into a login error.
            val responseLoginData = gson.fromJson(responseString, DeleteTokenDto::class.java)

            loginResult.setLoginResultData(responseLoginData.loginInfo)
            loginResult.setLoginResultData(responseLoginData.additionalUserInfo)
        }
    }
}
