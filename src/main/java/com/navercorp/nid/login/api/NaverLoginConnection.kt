package com.navercorp.nid.login.api

import android.content.Context
import android.os.Build
import androidx.annotation.Keep
import com.navercorp.nid.base.network.NidRetrofit
import com.navercorp.nid.core.network.interceptor.NidRequestCookieInterceptor
import com.navercorp.nid.core.network.interceptor.NidResponseCookieInterceptor
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.network.model.AdditionalUserInfo
import com.navercorp.nid.login.network.model.LoginInfo
import com.navercorp.nid.login.network.model.OAuth
import com.navercorp.nid.login.network.model.RSAKey
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import login.api2.LoginApi
import nid.login.sdk.sendLogoutFinishedBroadcast
import nid.login.sdk.sendLogoutStartedBroadcast
import retrofit2.Response
import com.navercorp.nid.login.data.remote.dto.LoginResult as LoginResultDto
import com.navercorp.nid.login.data.remote.dto.LogoutResult as LogoutResultDto

/**
 * Login requests of the SDK to the login server (login.api2.LoginApi):
 *  - GET /dorvotec.login: login with an ID and password, or with the login cookie of an ID;
 *  - GET /naver.oauth: login with a stored OAuth token, or an ID/password login that issues one;
 *  - GET /dorvotec.logout: logout of the login cookie.
 * Each request either blocks the calling thread and returns the result (isBlocking, never on the
 * main thread), or returns at once and reports to the callback on the main thread.
 * The result is processed (LoginResult.processAfterLogin/-Logout) before the callback hears it.
 */
@Keep
object NaverLoginConnection {
    private const val TAG = "NaverLoginConnection"

    private const val MODE_LOGIN = "login"
    private const val MODE_COOKIE_LOGIN = "cookie_login"
    private const val MODE_GET_TOKEN = "get_token"
    private const val MODE_TOKEN_LOGIN = "token_login"
    private const val MODE_LOGOUT = "logout"

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The login API over the SDK's client: login cookies in and out, SDK user agent. */
    internal fun api(timeout: Int = LoginDefine.TIMEOUT): LoginApi = NidRetrofit.create(
        LoginApi::class.java,
        NidRetrofit.buildHttpClient(listOf(NidRequestCookieInterceptor(), NidResponseCookieInterceptor()))
            .newBuilder()
            .connectTimeout(timeout.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(timeout.toLong(), TimeUnit.MILLISECONDS)
            .build(),
        NidCookieManager.NID_COOKIE_URL + "/",
    )

    /**
     * Logs id in again with the login cookie it holds (no password), e.g. for a group id.
     */
    @JvmStatic
    fun requestLogin(
        context: Context,
        cookie: String?,
        id: String?,
        isBlocking: Boolean,
        entryPoint: DorvoTecEntryPoint?,
        callback: NaverLoginConnectionCallBack?,
    ): LoginResult {
        val params = LoginRequestParams.common(context, MODE_COOKIE_LOGIN) + mapOf("id" to id.orEmpty())
        return runLogin(context, LoginType.AUTO, id, isBlocking, callback) {
            api().getLoginResult(entryPoint = entryPoint?.buildReferrer(), parameters = params)
        }
    }

    /**
     * ID/password login that issues a token for simple login. The password leaves the device only
     * encrypted with the server's RSA key. isAuthOnly checks the account without keeping the
     * login (LoginType.GET_TOKEN_NOCOOKIE).
     */
    @JvmStatic
    fun requestGetTokenLogin(
        context: Context,
        id: String?,
        password: String?,
        otp: String?,
        deviceName: String?,
        isAuthOnly: Boolean,
        isBlocking: Boolean,
        isStayedSigningIn: Boolean,
        entryPoint: DorvoTecEntryPoint?,
        callback: NaverLoginConnectionCallBack?,
        reason: LoginRequestReasonForStatistics?,
    ): LoginResult {
        val type = if (isAuthOnly) LoginType.GET_TOKEN_NOCOOKIE else LoginType.GET_TOKEN
        val params = LoginRequestParams.common(context, MODE_GET_TOKEN) + LoginRequestParams.encryptedCredentials(id, password) + listOfNotNull(
            "auth_only" to if (isAuthOnly) "1" else "0",
            "nvlong" to if (isStayedSigningIn) "on" else "off",
            otp?.let { "otp" to it },
            "device_name" to (deviceName ?: Build.MODEL),
            reason?.let { "reason" to it.value },
        ).toMap()
        return runLogin(context, type, id, isBlocking, callback) {
            api().getLoginResultAndToken(entryPoint = entryPoint?.buildReferrer(), parameters = params)
        }
    }

    /**
     * Login with the OAuth token stored for id; the request is signed with the token secret
     * (HMAC-SHA1 over the sorted parameters).
     */
    @JvmStatic
    fun requestLoginByToken(
        context: Context,
        id: String?,
        token: String?,
        tokenSecret: String?,
        isBlocking: Boolean,
        entryPoint: DorvoTecEntryPoint?,
        callback: NaverLoginConnectionCallBack?,
        reason: LoginRequestReasonForStatistics?,
    ): LoginResult {
        val params = sortedMapOf<String, String>().apply {
            putAll(LoginRequestParams.common(context, MODE_TOKEN_LOGIN))
            put("id", id.orEmpty())
            put("oauth_token", token.orEmpty())
            put("oauth_nonce", UUID.randomUUID().toString().replace("-", ""))
            put("oauth_timestamp", DeviceUtil.getCorrectedTimeStamp(context))
            put("oauth_signature_method", "HMAC-SHA1")
            reason?.let { put("reason", it.value) }
        }
        params["oauth_signature"] = LoginRequestParams.sign(params, tokenSecret.orEmpty())
        return runLogin(context, LoginType.TOKEN, id, isBlocking, callback) {
            api().getLoginResultAndToken(entryPoint = entryPoint?.buildReferrer(), parameters = params)
        }
    }

    /**
     * Logs out of the login cookie. With clearData the local login (stored result, cookies) is
     * removed whatever the server answers. Sends the logout started/finished broadcasts.
     */
    @JvmStatic
    fun requestLogout(
        context: Context?,
        cookie: String?,
        id: String?,
        isBlocking: Boolean,
        clearData: Boolean,
        callback: NaverLoginConnectionCallBack?,
        reason: LoginRequestReasonForStatistics?,
    ): LoginResult {
        val appContext = context?.applicationContext
        val params = (appContext?.let { LoginRequestParams.common(it, MODE_LOGOUT) } ?: mapOf("mode" to MODE_LOGOUT)) +
            listOfNotNull(id?.let { "id" to it }, reason?.let { "reason" to it.value }).toMap()
        val work: suspend () -> LoginResult = {
            appContext?.sendLogoutStartedBroadcast(id)
            val result = LoginResult()
            runCatching { api().getLogoutResult(parameters = params) }
                .onSuccess { response -> readLogout(response, result) }
                .onFailure { result.setResultCode(ResponseData().apply { setResultCode(it) }.mStat, it.toString()) }
            withContext(Dispatchers.Main) {
                if (appContext != null) {
                    result.processAfterLogout(appContext, true, clearData, id, reason)
                    appContext.sendLogoutFinishedBroadcast()
                }
                callback?.onResult(null, id, result)
            }
            result
        }
        NidLog.d(TAG, "requestLogout() | cookie sent : ${!cookie.isNullOrEmpty()}")
        return run(isBlocking, { callback?.onRequestStart(null, id) }, { callback?.onExceptionOccured(it) }, work)
    }

    private fun runLogin(
        context: Context,
        type: LoginType,
        id: String?,
        isBlocking: Boolean,
        callback: NaverLoginConnectionCallBack?,
        request: suspend () -> Response<LoginResultDto>,
    ): LoginResult {
        val appContext = context.applicationContext
        val work: suspend () -> LoginResult = {
            val result = LoginResult()
            runCatching { request() }
                .onSuccess { response -> readLogin(response, result) }
                .onFailure { result.setResultCode(ResponseData().apply { setResultCode(it) }.mStat, it.toString()) }
            withContext(Dispatchers.Main) {
                result.processAfterLogin(appContext, callback != null, false, id, type)
                callback?.onResult(type, id, result)
            }
            result
        }
        return run(isBlocking, { callback?.onRequestStart(type, id) }, { callback?.onExceptionOccured(it) }, work)
    }

    /**
     * Blocking: runs work and waits for its result (never call it so on the main thread).
     * Otherwise work runs in the background and an empty result is returned at once; the
     * callback hears the real one. A cancelled request gives a CANCEL result.
     */
    private fun run(
        isBlocking: Boolean,
        onStart: () -> Unit,
        onException: (Exception) -> Unit,
        work: suspend () -> LoginResult,
    ): LoginResult {
        val job = scope.async(start = CoroutineStart.LAZY) {
            try {
                withContext(Dispatchers.Main) { onStart() }
                work()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                NidLog.w(TAG, e)
                withContext(Dispatchers.Main) { onException(e) }
                LoginResult().apply { setResultCode(ResponseData.ResponseDataStat.EXCEPTION_FAIL, e.toString()) }
            }
        }
        val unregister = NaverConnection.register { job.cancel() }
        job.invokeOnCompletion { unregister() }
        job.start()
        if (!isBlocking) {
            return LoginResult()
        }
        return try {
            runBlocking { job.await() }
        } catch (e: CancellationException) {
            LoginResult().apply { setResultCode(ResponseData.ResponseDataStat.CANCEL, "cancelled") }
        }
    }

    private fun readLogin(response: Response<LoginResultDto>, result: LoginResult) {
        val body = response.body()
        if (body == null) {
            result.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_FAIL, "HTTP ${response.code()}")
            return
        }
        result.setLoginResultData(body.loginInfo.toNetworkModel())
        result.setLoginResultData(body.userInfo.toNetworkModel())
        body.oAuth?.let { result.setLoginResultData(OAuth(it.token, it.tokenSecret)) }
        body.rsaKey?.let { result.setLoginResultData(RSAKey(it.nvalue, it.evalue, it.keyName)) }
    }

    private fun readLogout(response: Response<LogoutResultDto>, result: LoginResult) {
        val body = response.body()
        if (body == null) {
            result.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_FAIL, "HTTP ${response.code()}")
            return
        }
        result.setLoginResultData(body.loginInfo.toNetworkModel())
        result.setLoginResultData(body.userInfo.toNetworkModel())
    }

    private fun com.navercorp.nid.login.data.remote.dto.LoginInfo.toNetworkModel() =
        LoginInfo(issueDateType, code, text, title, inAppView, redirectUrl, timestamp)

    private fun com.navercorp.nid.login.data.remote.dto.UserInfo.toNetworkModel() =
        AdditionalUserInfo(id, idNo, idType, junior, nbpTerms, privateSign, birthday, adult, confidentialId, realName, isGroup, null)
}
