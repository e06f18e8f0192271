/*
 * Performs a token login with id, password and key, and records the outcome in resultCopy.
 * requestGetTokenLogin sends the request on the IO dispatcher through RequestLoginTokenCoroutine,
 * then fills resultCopy from the reply. After that it runs processAfterLogin. A throwable from any
 * of these steps goes to listener.applyLoginError instead, so processAfterLogin is skipped when
 * the request or parsing fails.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.navercorp.nid.login.network.repository.NidRepository as LoginRepository
import login.api.LoginApi
import com.google.gson.Gson
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.GetTokenLoginDto
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

internal class RequestGetTokenLoginCoroutine(
    private val listener: LoginRepository.Companion,
    private val resultCopy: LoginResult,
    private val forceRefresh: Boolean,
    private val context2: Context,
    private val sessionKey: String?,
    private val loginType: LoginType,
    private val apiService: LoginApi,
    private val id: String?,
    private val password: String?,
    private val key: String?,
    private val entryPoint: DorvoTecEntryPoint,
) {
    suspend fun requestGetTokenLogin() {
        try {
            val response = withContext(Dispatchers.IO) {
                RequestLoginTokenCoroutine(
                    apiService,
                    id,
                    password,
                    key,
                    entryPoint,
                ).request()
            }

            applyGetTokenLoginResponse(response)

            // With forceRefresh the second flag is false and test mode is forced off; otherwise
            // the second flag is true and test mode comes from the listener. For example,
            // forceRefresh=true gives (false, false), and forceRefresh=false in test mode gives
            // (true, true).
            resultCopy.processAfterLogin(
                context2,
                !forceRefresh,
                if (forceRefresh) false else listener.isTestMode(),
                sessionKey,
                loginType,
            )
        } catch (throwable: Throwable) {
            // Catching Throwable also covers parse failures in applyGetTokenLoginResponse, so a
            // malformed reply ends up as a login error instead of propagating to the caller.
            listener.applyLoginError(resultCopy, throwable)
        }
    }

    private fun applyGetTokenLoginResponse(response: Response<ResponseBody>) {
        // The error body is used when there is no success body, so a non-2xx reply is still
        // applied; string() consumes the stream, so each body is read once.
        val responseString = if (response.body() != null) response.body()?.string() else response.errorBody()?.string()

        // XML responses are stored as raw content; JSON is parsed into the login result.
        if (listener.currentRequestType() == Type.XML) {
            val responseData = ResponseData()

            responseData.setContent(responseString, response.headers().toMultimap())

            resultCopy.responseData = responseData
        } else {
            val gson = Gson()
            val getTokenData = gson.fromJson(responseString, GetTokenLoginDto::class.java)

            resultCopy.setLoginResultData(getTokenData.loginInfo)
            resultCopy.setLoginResultData(getTokenData.additionalUserInfo)

            // oauth and rsaKey may be absent from the reply; they are applied only when present,
            // after login and user info.
            getTokenData.oauth?.let { resultCopy.setLoginResultData(it) }
            getTokenData.rsaKey?.let { resultCopy.setLoginResultData(it) }
        }
    }
}
