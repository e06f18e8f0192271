/*
 * Runs the token request on the IO dispatcher, wraps its body and headers in a new ResponseData,
 * stores that on loginResult and then calls processAfterLogin. Any exception, including one from
 * processAfterLogin, is passed to LoginConfig.applyLoginError with the same loginResult.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.repository.NidRepository as LoginConfig
import android.content.Context
import login.api.LoginApi
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loginProcessCoroutine(
    activity: Context,
    clientId: String,
    environment: LoginType,
    isTestMode: Boolean,
    loginResult: LoginResult,
    api: LoginApi,
    token: String,
    serial: String,
    secret: String,
) {
    runCatching {
        val response = withContext(Dispatchers.IO) {
            // The token, serial and secret parameters are passed as url, oauthUrl and
            // oauthSignature.
            tokenRequestCoroutine(
                api = api,
                url = token,
                oauthUrl = serial,
                oauthSignature = secret,
            )
        }
        val body = if (response.body() != null) response.body()?.string() else response.errorBody()?.string()
        val responseData = ResponseData()
        responseData.setContent(body, response.headers().toMultimap())
        loginResult.setResponseData(responseData)
        // The second argument is the negated caller flag, while the third comes from LoginConfig
        // itself.
        loginResult.processAfterLogin(activity, !isTestMode, LoginConfig.isTestMode(), clientId, environment)
    }.onFailure {
        LoginConfig.applyLoginError(loginResult, it)
    }
}
