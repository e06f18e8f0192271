/*
 * Runs one login round trip as three suspend steps in strict order: a start step with the callback
 * on the main dispatcher, the login request on the IO dispatcher through LoginRequestFetcher, then
 * LoginResultDispatcher back on main to fill the LoginResult and report it.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.LoginApi

internal class LoginConnectionCoroutine(
    private val callback: NaverLoginConnectionCallBack?,
    private val loginType: LoginType,
    private val tag: String,
    private val loginApi: LoginApi,
    private val clientId: String,
    private val clientSecret: String,
    private val serviceId: String,
    private val entryPoint: DorvoTecEntryPoint,
    private val loginResult: LoginResult,
    private val context: Context
) {
    suspend fun invoke() {
        withContext(Dispatchers.Main) {
            AuthRequestStartNotifier(callback, loginType, tag)
        }
        // Nothing here catches exceptions, so a failed request ends invoke before the result step
        // runs.
        val response = withContext(Dispatchers.IO) {
            LoginRequestFetcher(
                loginApi, clientId, clientSecret, serviceId, entryPoint
            ).invoke()
        }
        withContext(Dispatchers.Main) {
            LoginResultDispatcher(response, loginResult, context, tag, loginType, callback).invoke()
        }
    }
}
