/*
 * Serves as the static entry point for login state, logout, SSO and token re-login, cookie
 * refresh, launching the login and info screens, and the trusted-environment check it provides as
 * a PrivacyAuthNavigator. Login state is read from DorvoTecPreferenceManager and NidCookieManager:
 * isLoggedIn needs both a stored successful result and an existing cookie, and most other queries
 * build on it. ssoLogin chooses between ssoLoginAtOnce, a token login or a cookie refresh, and the
 * nonBlocking methods run the blocking calls through AsyncTask on LoginGlobals' executor. The
 * trusted-environment check may pass control to UreConsentCallback, which reuses this object's
 * scope and use-case fields. Almost every Activity/Context startLoginActivity overload ends in the
 * ten-argument startLoginActivityFullSpec, while the Fragment overloads build their own intent in
 * the five-argument Fragment version.
 */
package com.navercorp.nid.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import nid.callback.VoidCallback
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.NidSdk
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.NaverConnection
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.api.NaverNidConnection
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.LoginResultInfo
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.callback.SSOLoginCallback
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.info.DorvoTecInfoActivity
import com.navercorp.nid.login.normal.DorvoTecActivity
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import com.navercorp.nid.login.simple.NidSimpleLoginActivity
import com.navercorp.nid.login.ure.domain.vo.NidTrustedEnvironmentResponse
import com.navercorp.nid.login.ure.domain.vo.toNidTrustedEnvironmentResponse
import com.navercorp.nid.login.ure.ui.interfaces.TrustedEnvironmentCallback
import com.navercorp.nid.permission.NidPermissionManager
import com.navercorp.nid.preference.LoginPreferenceManager
import com.navercorp.nid.preference.DorvoTecPreferenceManager
import com.navercorp.nid.utils.NidJSONObject
import com.navercorp.nid.utils.isStartSimpleLogin
import app.nid.consent.EncryptedRequestSender
import app.nid.consent.GetUreConsentStatus
import app.nid.consent.SetUreConsentStatusUseCase
import privacy.consent.ui.PrivacyConsentDialog
import app.dorvotec.glue.LoginFeatureModule
import app.dorvotec.glue.LoginGlobals
import app.dorvotec.glue.PrivacyAuthNavigator
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.ActivityStartedListener
import listener.LoginSuccessListener

@Keep
object DorvoTecManager : PrivacyAuthNavigator {

    /**
     * Log tag shared by every NidLog call in this object.
     */
    const val TAG = "DorvoTecManager"

    /**
     * Only Exception subclasses are logged; any other Throwable that ends a coroutine in scope
     * reaches this handler and is dropped without a log line.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        if (exception is Exception) {
            NidLog.e(TAG, exception)
        }
    }

    /**
     * Jobs launched here run on the main thread, so TrustedEnvironmentCallback.call is invoked
     * there; UreConsentCallback launches into this same scope and handler.
     */
    internal val scope = CoroutineScope(Dispatchers.Main + coroutineExceptionHandler)

    /**
     * Internal so UreConsentCallback can send the same request after the consent dialog; each of
     * the three use-case fields gets its own repository from createProfileRepository when the
     * object is first initialized.
     */
    internal val validateUserEnvironment = EncryptedRequestSender(LoginFeatureModule.createProfileRepository())

    /**
     * Written only from UreConsentCallback.onConsent, and only when the user agrees.
     */
    internal val setUreConsentStatus = SetUreConsentStatusUseCase(LoginFeatureModule.createProfileRepository())

    /**
     * Read in isTrustedEnvironment to decide whether the consent dialog must be shown before the
     * request.
     */
    private val getUreConsentStatus = GetUreConsentStatus(LoginFeatureModule.createProfileRepository())

    /**
     * Set from outside; while it is null, backup() does nothing.
     */
    var accountBackupService: VoidCallback? = null

    /**
     * 네이버 아이디의 쿠키를 가져온다.
     *
     * @return String 네이버 아이디의 쿠키
     */
    @Deprecated("LoginManager.getCookie() 대신 CookieManager.getCookie(String url) 을 사용")
    fun getCookie(): String? {
        // Reads the cookie stored under LoginDefine.MANAGING_NNB, not the full cookie set that
        // logout sends.
        return NidCookieManager.getInstance().getNidCookie(LoginDefine.MANAGING_NNB)
    }

    fun backup() {
        accountBackupService?.execute()
    }

    /**
     * request cancel(취소).
     */
    fun cancelRequest() {
        NaverConnection.cancel()
        NaverConnection.cancel()
    }

    /**
     * 로그인된 계정의 effectiveId 를 가져온다.
     */
    fun getEffectiveId(): String? {
        // Any exception from the preference read is logged and turns into null; an empty value
        // while logged in is not treated as an error, only reported to NidNelo with the stored
        // result id and code for diagnosis.
        try {
            val loginPreferenceManager = DorvoTecPreferenceManager
            val effectiveId = loginPreferenceManager.accountInfoEffectiveId
            if (effectiveId.isNullOrEmpty() && isLoggedIn()) {
                NidNelo.log(
                    "DorvoTecManager::getEffectiveId() | effectiveId is empty when logged in | " +
                            "effectiveId : $effectiveId, " +
                            "resultId : ${loginPreferenceManager.accountInfoResultId}, " +
                            "resultCode : ${loginPreferenceManager.loginResultInfoResultCode}"
                )
            }
            // Returns a fresh read of the preference, so the caller still gets the empty or null
            // value after the diagnostic log.
            return loginPreferenceManager.accountInfoEffectiveId
        } catch (e: Exception) {
            NidLog.w(TAG, e)
        }
        return null
    }

    /**
     * 계정의 고유 번호(idNo)를 가져온다.
     *
     * @return String 계정의 고유번호
     */
    fun getIdNo(): String? {
        // runCatching turns any Throwable into null without logging, unlike getIdType and
        // getNaverFullId, which log the exception first.
        return runCatching { DorvoTecPreferenceManager.accountInfoIdNo }.getOrNull()
    }

    /**
     * 로그인 상태일 때만 idNo 를 반환한다.
     */
    fun getIdNoWhenLoggedIn(): String? {
        // isLoggedIn requires both a successful stored result and a cookie, so a stored idNo is
        // hidden while either is missing.
        return if (isLoggedIn()) getIdNo() else null
    }

    /**
     * 네이버 아이디의 타입을 가져온다.
     *
     * @return String 네이버 아이디의 타입
     */
    fun getIdType(): String? {
        try {
            return DorvoTecPreferenceManager.accountInfoIdType
        } catch (e: Exception) {
            NidLog.w(TAG, e)
        }
        return null
    }

    /**
     * 성공시 얻어지는 기본 계정 정보
     */
    fun getLoginAccountInfo(): LoginResult.AccountInfo? {
        // When no result is stored, a default LoginResult is used, so the caller gets whatever
        // account info that default holds.
        val result = DorvoTecPreferenceManager.loginResult ?: LoginResult()
        return result.mAccountInfo
    }

    /**
     * 로그인 결과 정보.
     *
     * @return LoginResultInfo
     */
    fun getLoginResultInfo(): LoginResultInfo {
        // Same fallback as getLoginAccountInfo, which keeps the return type non-null; isLoggedIn
        // reads isLoginSuccess() from this value.
        val result = DorvoTecPreferenceManager.loginResult ?: LoginResult()
        return result.mLoginResultInfo
    }

    /**
     * 네이버 전체 아이디를 가져온다.
     *
     * @return String NaverFullId
     */
    fun getNaverFullId(): String? {
        try {
            return DorvoTecPreferenceManager.accountInfoNaverFullId
        } catch (e: Exception) {
            NidLog.w(TAG, e)
        }
        return null
    }

    /**
     * Builds an https link whose path ends in init, with svc and env taken from NidSdk, and
     * returns the browser intent without starting it; openPrivacyPage builds the same link ending
     * in setup and starts it itself.
     */
    override fun getPrivacyAuthPageIntent(context: Context): Intent {
        val environment = NidSdk.getPrivatePageEnvironment()
        val serviceCode = NidSdk.getPrivacyPageServiceCode()
        val link = Uri.Builder()
            .scheme("https")
            .authority("nid.naver.com")
            .appendPath("user2")
            .appendPath("private")
            .appendPath("auth")
            .appendPath("init")
            .appendQueryParameter("svc", serviceCode)
            .appendQueryParameter("env", environment)
            .build()
            .toString()
        return NidWebBrowserActivity.getIntent(context, link, false)
    }

    fun getSvc(): String = LoginDefine.SVC

    fun getVersion(): String = LoginDefine.VERSION

    /**
     * Check busy.
     */
    fun isBusy(): Boolean {
        return NaverConnection.isBusy()
    }

    /**
     * 그룹ID 여부.
     */
    @Deprecated("해당 메서드로 신단체 아이디를 구분할 수 없음 {@link DorvoTecManager#getIdType}사용")
    fun isGroupId(): Boolean {
        // A failed read gives null here, and that null is passed to NaverAccount.isGroupId
        // unchanged.
        val naverFullId = getNaverFullId()
        return NaverAccount.isGroupId(naverFullId)
    }

    /**
     * 로그인 상태 여부.
     */
    fun isLoggedIn(): Boolean {
        try {
            // Both conditions are required: a stored success without a cookie, or a cookie without
            // a stored success, both give false.
            if (getLoginResultInfo().isLoginSuccess() && NidCookieManager.getInstance().isExistNidCookie()) {
                return true
            } else if (LoginDefine.DEVELOPER_VERSION) {
                NidLog.d(TAG, "isLoggedIn() result : ${getLoginResultInfo()}")
                NidLog.d(TAG, "isLoggedIn() cookie exists : ${NidCookieManager.getInstance().isExistNidCookie()}")
            }
        } catch (e: Exception) {
            // Any exception while reading the state counts as logged out.
            NidLog.w(TAG, e)
        }
        return false
    }

    override fun isTrustedEnvironment(activity: FragmentActivity, json: String?, callback: TrustedEnvironmentCallback) {
        // Missing keys become empty strings; callbackFunc may stay empty and is still passed back
        // with every response.
        val data = NidJSONObject(json)

        val callbackFunc = data.getStringOrNull("callbackFunc") ?: ""
        val sessionKey = data.getStringOrNull("sessionKey") ?: ""
        val serviceCode = data.getStringOrNull("svc") ?: ""
        val level = data.getStringOrNull("level") ?: ""

        // Example: {"sessionKey":"a","svc":"b"} has no level, so the callback gets "Invalid
        // parameters" and no request or dialog follows.
        if (sessionKey.isEmpty() || serviceCode.isEmpty() || level.isEmpty()) {
            callback.call(callbackFunc, NidTrustedEnvironmentResponse(message = "Invalid parameters"))
            return
        }

        isTrustedEnvironment(
            activity = activity,
            callbackFunc = callbackFunc,
            sessionKey = sessionKey,
            svc = serviceCode,
            level = level,
            callback = callback,
        )
    }

    override fun isTrustedEnvironment(
        activity: FragmentActivity,
        callbackFunc: String,
        sessionKey: String,
        svc: String,
        level: String,
        callback: TrustedEnvironmentCallback
    ) {
        // The reply is made through callback.call with the caller's callbackFunc on each exit
        // path, instead of through a return value or exception.
        if (!isLoggedIn()) {
            callback.call(callbackFunc, NidTrustedEnvironmentResponse(message = "This device is not logged in"))
            return
        }
        val effectiveId = getEffectiveId()
        val idNo = getIdNo()
        // Both ids are needed, the effectiveId for the request and the pair for the consent
        // lookup, so a missing one is reported as not logged in.
        if (effectiveId.isNullOrEmpty() || idNo.isNullOrEmpty()) {
            callback.call(callbackFunc, NidTrustedEnvironmentResponse(message = "This device is not logged in"))
            return
        }
        val grantedPermission = NidPermissionManager.isGrantedPermission(
            activity,
            NidPermissionManager.PERMISSION_PHONE_NUMBER
        )
        // Consent is stored per effectiveId and idNo pair, so another account on the same device
        // is asked again.
        val isConsented = getUreConsentStatus.isConsented(effectiveId, idNo)
        // Built before the branch although only the dialog path uses it; it carries every argument
        // needed to send the request later.
        val consentCallback = UreConsentCallback(effectiveId, idNo, activity, sessionKey, level, svc, callback, callbackFunc)
        // 전화번호 권한이 있지만 동의하지 않은 경우 동의 화면을 먼저 보여준다.
        if (grantedPermission && !isConsented) {
            // The return leaves the request to UreConsentCallback.onConsent, which sends it after
            // the user answers the dialog.
            PrivacyConsentDialog(consentCallback).show(activity.supportFragmentManager, "NidUrePrivacyConsentModalView")
            return
        }
        // If sendRequest throws, the coroutine ends in coroutineExceptionHandler and callback.call
        // is not reached for this request.
        scope.launch {
            val response = validateUserEnvironment.sendRequest(DeviceUtil.getUniqueDeviceId(activity), effectiveId, sessionKey, level, svc)
            callback.call(callbackFunc, response.toNidTrustedEnvironmentResponse())
        }
    }

    /**
     * 로그아웃 요청.
     */
    fun logout(context: Context?, logoutEventCallback: LogoutEventCallback?) {
        // Runs requestLogout on the calling thread; nonBlockingLogout calls this method from an
        // AsyncTask.
        try {
            val enc_id = getNaverFullId()
            if (logoutEventCallback == null) {
                // Without a callback, requestLogout gets false as its fourth argument; the
                // callback path below passes true.
                NaverLoginConnection.requestLogout(context, NidCookieManager.getInstance().allNidCookie, enc_id, false, true, null, null)
            } else {
                try {
                    // runOnUiThread runs at once when already on the UI thread and posts
                    // otherwise; a non-Activity context gets the callback on the calling thread.
                    if (context is Activity) {
                        context.runOnUiThread { logoutEventCallback.onLogoutStart() }
                    } else {
                        NidLog.d(TAG, "logout() context is not activity context")
                        logoutEventCallback.onLogoutStart()
                    }
                } catch (e: Exception) {
                    NidLog.w(TAG, e)
                }

                NaverLoginConnection.requestLogout(context, NidCookieManager.getInstance().allNidCookie, enc_id, true, true, null, null)

                // onLogoutResult(true) is reported whenever requestLogout returns without
                // throwing.
                try {
                    if (context is Activity) {
                        context.runOnUiThread { logoutEventCallback.onLogoutResult(true) }
                    } else {
                        NidLog.d(TAG, "logout() context is not activity context")
                        logoutEventCallback.onLogoutResult(true)
                    }
                } catch (e: Exception) {
                    NidLog.w(TAG, e)
                }
            }
        } catch (e: Exception) {
            NidLog.w(TAG, e)
            logoutEventCallback?.let {
                try {
                    if (context is Activity) {
                        context.runOnUiThread { it.onLogoutResult(false) }
                    } else {
                        NidLog.d(TAG, "logout() context is not activity context")
                        it.onLogoutResult(false)
                    }
                } catch (e2: Exception) {
                    NidLog.w(TAG, e2)
                }
            }
        }
    }

    /**
     * 논 블럭킹 로그아웃.
     */
    fun nonBlockingLogout(context: Context?, _bShowDialog: Boolean, logoutCallback: LogoutEventCallback?) {
        val enc_id = getNaverFullId()
        val effectiveId = getEffectiveId()
        val lastTryLoginType = DorvoTecPreferenceManager.lastTryLoginType
        // The caller's dialog wish is forced off when a non-null context has no verified simple
        // login; a null context keeps the caller's value.
        val bShowDialog = if (context != null && !NidAccountManager.isSimpleLoginVerified(context)) false else _bShowDialog
        val accList = NidAccountManager.getAccountList()
        // True only for a non-null, non-empty account list.
        val bList = accList != null && accList.size != 0
        // All four must hold, and startLogoutDialog must report it took over; then this method
        // returns and the logout is left to that dialog path.
        if (lastTryLoginType.isSimpleLogin && bShowDialog && bList &&
            NLoginGlobalUIManager.startLogoutDialog(context, enc_id, effectiveId, lastTryLoginType, logoutCallback)
        ) {
            return
        }

        // The Callable always yields true; exceptions from logout are logged here, and the result
        // reaches logoutCallback through logout itself.
        val callable = Callable {
            try {
                logout(context, logoutCallback)
            } catch (e: Exception) {
                NidLog.w(TAG, "Exception occurs at nonBlockingLogout(), e:${e.message}")
            }
            true
        }
        val task: AsyncTask<*, *, *> = NaverConnection.AsyncBuilder<Boolean>().build(callable)

        val executor = LoginGlobals.getExecutor()
        // Without a LoginGlobals executor, AsyncTask.execute uses its default serial executor, so
        // the task may wait behind other AsyncTasks.
        if (executor != null) task.executeOnExecutor(executor) else task.execute()
    }

    /**
     * Non blocking refresh cookie.
     */
    fun nonBlockingRefreshCookie(context: Context): Boolean {
        // The returned true means only that a refresh was requested because a cookie exists; it
        // says nothing about whether the refresh succeeded.
        if (NidCookieManager.getInstance().isExistNidCookie()) {
            // Differs from refreshCookie in the third argument, false here and true there, and in
            // the fixed LoginDefine.TIMEOUT.
            NaverNidConnection.refreshCookie(context, null, false, "refresh_cookie", null, LoginDefine.TIMEOUT)
            return true
        }
        return false
    }

    /**
     * 논블럭킹 SSO 로그인 처리. AsyncTask 로 SSO 로그인 처리. 네트워크 과정으로 인하여 UI Thread 블럭 상태 방지.
     */
    fun nonBlockingSsoLogin(context: Context, ssoLoginCallback: SSOLoginCallback) {
        // The ssoLogin result and any exception both end inside the task; the caller learns the
        // outcome only through ssoLoginCallback.
        val task: AsyncTask<*, *, *> = NaverConnection.AsyncBuilder<Boolean>().build {
            try {
                ssoLogin(context, ssoLoginCallback)
            } catch (e: Exception) {
                NidLog.w(TAG, "Exception occurs at nonBlockingSsoLogin(), e:${e.message}")
                false
            }
        }
        val executor = LoginGlobals.getExecutor()
        if (executor != null) task.executeOnExecutor(executor) else task.execute()
    }

    override fun openPrivacyPage(context: Context) {
        val environment = NidSdk.getPrivatePageEnvironment()
        val serviceCode = NidSdk.getPrivacyPageServiceCode()
        val link = Uri.Builder()
            .scheme("https")
            .authority("nid.naver.com")
            .appendPath("user2")
            .appendPath("private")
            .appendPath("auth")
            .appendPath("setup")
            .appendQueryParameter("svc", serviceCode)
            .appendQueryParameter("env", environment)
            .build()
            .toString()
        val intent = NidWebBrowserActivity.getIntent(context, link, false)
        // The link matches getPrivacyAuthPageIntent apart from its last path segment, setup
        // instead of init.
        context.startActivity(intent)
    }

    /**
     * refresh cookie 처리.
     */
    fun refreshCookie(context: Context, timeout: Int): Boolean {
        // Same check as nonBlockingRefreshCookie, but with the caller's timeout and true as the
        // third argument.
        if (NidCookieManager.getInstance().isExistNidCookie()) {
            NaverNidConnection.refreshCookie(context, null, true, "refresh_cookie", null, timeout)
            return true
        }
        return false
    }

    /**
     * 사용자 로그인 UI 핸들러 세팅.
     */
    fun setGlobalLoginUIHandler(
        onActivityStarted: ActivityStartedListener?,
        onLoginSuccess: LoginSuccessListener?
    ) {
        // Stored in LoginGlobals, so they apply to every later login screen; passing null clears
        // the listener.
        LoginGlobals.listener = onActivityStarted
        LoginGlobals.handler = onLoginSuccess
    }

    /**
     * sso 로그인 처리
     */
    fun ssoLogin(context: Context, callback: SSOLoginCallback?): Boolean {
        // Used with !! only in the needSSOLogin branch; a null there raises an exception that the
        // outer catch turns into onSSOLoginFinished(false, null).
        val loginPref = LoginGlobals.getLoginPreferenceManager()
        NidLog.i(TAG, "called ssoLogin(context, callback)")
        try {
            if (callback != null) {
                // The Activity path posts without a try, so an exception from the callback itself
                // surfaces on the UI thread, not here.
                if (context is Activity) {
                    context.runOnUiThread { callback.onSSOLoginStarted() }
                } else {
                    try {
                        NidLog.d(TAG, "ssoLogin() context is not activity context")
                        callback.onSSOLoginStarted()
                    } catch (e: Exception) {
                        NidLog.w(TAG, e)
                    }
                }
            }
            // isTryLogin records whether a login request was sent; when none is, res stays the
            // default and the cookie refresh below may run instead.
            var isTryLogin = false
            var res = LoginResult()

            val dorvoTecPref = DorvoTecPreferenceManager
            val lastTryLoginType = dorvoTecPref.lastTryLoginType
            val lastTryLoginId = dorvoTecPref.lastTryLoginId ?: ""
            val prevLoginFailType = dorvoTecPref.lastLoginFailed

            // Order of checks: SSO disabled does nothing; a pending needSSOLogin flag delegates to
            // ssoLoginAtOnce; otherwise, only when logged out, a TOKEN or GET_TOKEN last attempt
            // with no recorded failure retries with the last successful id's token.
            if (!LoginDefine.USE_SSO_LOGIN) {
                NidLog.i(TAG, "no sso login, " + LoginDefine.USE_SSO_LOGIN)
            } else if (dorvoTecPref.needSSOLogin) {
                // A null result means ssoLoginAtOnce sent no request, so the cookie refresh below
                // is still allowed.
                val loginResult = ssoLoginAtOnce(context, loginPref!!, lastTryLoginType, lastTryLoginId, prevLoginFailType)
                if (loginResult != null) {
                    res = loginResult
                    isTryLogin = true
                }
            } else if (!isLoggedIn()) {
                if (lastTryLoginType == LoginType.TOKEN || lastTryLoginType == LoginType.GET_TOKEN) {
                    if (prevLoginFailType == LoginFailType.NONE) {
                        val srcId = dorvoTecPref.lastLoginSuccessId ?: ""
                        if (NidAccountManager.isValidToken(srcId)) {
                            // start and finish bracket each request with the same type and id;
                            // these requests run on the calling thread, which is why
                            // nonBlockingSsoLogin wraps this method in an AsyncTask.
                            DorvoTecProcess.apply {
                                start(context, LoginType.TOKEN, srcId)
                                res = NaverLoginConnection.requestLoginByToken(
                                    context,
                                    srcId,
                                    NidAccountManager.getToken(srcId),
                                    NidAccountManager.getTokenSecret(srcId),
                                    true,
                                    DorvoTecEntryPoint("single_sign_on"),
                                    null,
                                    LoginRequestReasonForStatistics.sso_nocookie
                                )
                                finish(context, LoginType.TOKEN, srcId, res)
                            }
                            isTryLogin = true
                        }
                    }
                }
            }
            // The refresh is limited by lastReqRefreshTime in seconds: with lastReqTime 1000 and
            // COOKIE_REFRESH_TIME T, it runs only when curTime exceeds 1000 + T; a value of 0 or
            // less always refreshes.
            if (!isTryLogin) {
                if (NidCookieManager.getInstance().hasNidCookie()) {
                    NidLog.i(TAG, "no login try, has nid cookie")
                    val lastReqTime = dorvoTecPref.lastReqRefreshTime
                    val curTime = System.currentTimeMillis() / 1000
                    if (lastReqTime <= 0 || curTime > lastReqTime + LoginDefine.COOKIE_REFRESH_TIME) {
                        NidLog.i(TAG, "start to refresh cookie, $lastReqTime, $curTime")
                        // The refresh does not change res, so this path still returns false and
                        // reports an unsuccessful result.
                        NaverNidConnection.refreshCookie(context, null, true, "sso", null, LoginDefine.TIMEOUT)
                    }
                }
            }

            if (callback != null) {
                if (context is Activity) {
                    // Copies the var into a val so the posted Runnable reports the result as it is
                    // now.
                    val rs = res
                    val runnable = Runnable { callback.onSSOLoginFinished(rs.isLoginSuccess(), rs) }
                    context.runOnUiThread(runnable)
                } else {
                    try {
                        NidLog.d(TAG, "requestAutoLogin() context is not activity context")
                        callback.onSSOLoginFinished(res.isLoginSuccess(), res)
                    } catch (e: Exception) {
                        NidLog.w(TAG, e)
                    }
                }
            }

            // Returns the same success flag the callback receives; false when no login request was
            // made.
            return res.isLoginSuccess()
        } catch (e: Exception) {
            NidLog.w(TAG, e)
        }
        // Reached only after an exception in the block above, and reports failure with a null
        // result.
        if (callback != null) {
            if (context is Activity) {
                context.runOnUiThread { callback.onSSOLoginFinished(false, null) }
            } else {
                try {
                    NidLog.d(TAG, "requestAutoLogin() context is not activity context")
                    callback.onSSOLoginFinished(false, null)
                } catch (e: Exception) {
                    NidLog.w(TAG, e)
                }
            }
        }
        return false
    }

    @Throws(InterruptedException::class)
    fun ssoLoginAtOnce(
        context: Context,
        pref: LoginPreferenceManager,
        type: LoginType,
        lastLoggedInId: String,
        lastFailType: LoginFailType
    ): LoginResult? {
        var isTryLogin = false
        var res = LoginResult()

        val loginPref = DorvoTecPreferenceManager
        // Cleared before anything else; the failure branches below set it again so the next
        // ssoLogin call retries through this method.
        loginPref.needSSOLogin = false
        if (type == LoginType.NONE) {
            // With type NONE and a non-empty last id, nothing is sent and the method returns null.
            if (lastLoggedInId.isEmpty()) {
                val id = NidAccountManager.getSSOAccountId()
                NidLog.i(TAG, "ssoLogin() id:$id")
                if (id != null) {
                    DorvoTecProcess.apply {
                        start(context, LoginType.TOKEN, id)
                        res = NaverLoginConnection.requestLoginByToken(
                            context,
                            id,
                            NidAccountManager.getToken(id),
                            NidAccountManager.getTokenSecret(id),
                            true,
                            DorvoTecEntryPoint("single_sign_on"),
                            null,
                            LoginRequestReasonForStatistics.sso
                        )
                        finish(context, LoginType.TOKEN, id, res)
                    }
                    isTryLogin = true
                }
                // Covers both no SSO account and a failed login: the flag is set again, and the
                // last type and id are reset so the next call takes this same branch.
                if (id == null || !res.mLoginResultInfo.isLoginSuccess()) {
                    loginPref.needSSOLogin = true
                    loginPref.setLastTryLoginType(LoginType.NONE)
                    loginPref.setLastTryLoginId("")
                }
            }
        } else if (type == LoginType.AUTO) {
            // With auto-login not allowed by the last failure type, nothing is sent and null is
            // returned.
            if (lastFailType.isAutoLoginAbled) {
                // The token step is skipped for group ids and for ids without a valid token,
                // leaving res as the default for the fallback below.
                if (!NaverAccount.isGroupId(lastLoggedInId) && NidAccountManager.isValidToken(lastLoggedInId)) {
                    DorvoTecProcess.apply {
                        start(context, LoginType.TOKEN, lastLoggedInId)
                        res = NaverLoginConnection.requestLoginByToken(
                            context,
                            lastLoggedInId,
                            NidAccountManager.getToken(lastLoggedInId),
                            NidAccountManager.getTokenSecret(lastLoggedInId),
                            true,
                            DorvoTecEntryPoint("single_sign_on"),
                            null,
                            LoginRequestReasonForStatistics.tokenRelogin
                        )
                        finish(context, LoginType.TOKEN, lastLoggedInId, res)
                    }
                    isTryLogin = true
                }
                val srcId = NaverAccount.getRidOfNaverEmail(lastLoggedInId)
                // Fallbacks, in order: a group id gets a regular requestLogin with the AUTO type;
                // an id that may be added as a simple-login account gets a GET_TOKEN login; any
                // other id is logged out with the limitedAccount reason.
                if (!res.isLoginSuccess()) {
                    if (NaverAccount.isGroupId(srcId)) {
                        DorvoTecProcess.apply {
                            start(context, type, lastLoggedInId)
                            res = NaverLoginConnection.requestLogin(
                                context,
                                null,
                                lastLoggedInId,
                                true,
                                DorvoTecEntryPoint("single_sign_on"),
                                null
                            )
                            finish(context, type, lastLoggedInId, res)
                        }
                    } else if (NidAccountManager.isAbleAddingSimpleLoginAccount(context, srcId)) {
                        DorvoTecProcess.apply {
                            start(context, LoginType.GET_TOKEN, srcId)
                            res = NaverLoginConnection.requestGetTokenLogin(
                                context,
                                srcId,
                                "",
                                null,
                                null,
                                false,
                                true,
                                true,
                                DorvoTecEntryPoint("single_sign_on"),
                                null,
                                LoginRequestReasonForStatistics.tokenIssuedLogin
                            )
                            finish(context, LoginType.GET_TOKEN, srcId!!, res)
                        }
                    } else {
                        NaverLoginConnection.requestLogout(
                            context,
                            NidCookieManager.getInstance().allNidCookie,
                            srcId,
                            true,
                            true,
                            null,
                            LoginRequestReasonForStatistics.limitedAccount
                        )
                    }
                    // Set in all three fallbacks, including the logout one, so the caller receives
                    // res even though no login was attempted there.
                    isTryLogin = true
                }
                // An internal error restores needSSOLogin and the AUTO type, so the next ssoLogin
                // call repeats this branch.
                if (res.mLoginResultInfo.isInternalErrorOccured) {
                    loginPref.needSSOLogin = true
                    loginPref.setLastTryLoginType(LoginType.AUTO)
                }
            }
        } else if (type.isSimpleLogin) {
            // Runs only while logged out; with a valid token a single token login is tried, and an
            // internal error marks SSO as needed again without changing the stored type.
            if (lastFailType.isAutoLoginAbled && !isLoggedIn()) {
                if (NidAccountManager.isValidToken(lastLoggedInId)) {
                    DorvoTecProcess.apply {
                        start(context, LoginType.TOKEN, lastLoggedInId)
                        res = NaverLoginConnection.requestLoginByToken(
                            context,
                            lastLoggedInId,
                            NidAccountManager.getToken(lastLoggedInId),
                            NidAccountManager.getTokenSecret(lastLoggedInId),
                            true,
                            DorvoTecEntryPoint("single_sign_on"),
                            null,
                            LoginRequestReasonForStatistics.tokenAutoLogin
                        )
                        finish(context, LoginType.TOKEN, lastLoggedInId, res)
                    }
                    if (res.mLoginResultInfo.isInternalErrorOccured) {
                        loginPref.needSSOLogin = true
                    }
                    isTryLogin = true
                }
            }
        }
        // Null tells ssoLogin that no request was sent, so it may refresh the cookie instead.
        return if (isTryLogin) res else null
    }

    /**
     * 로그인 액티비티 시작 요청
     */
    fun startLoginActivity(context: Context): Boolean {
        // With no referrer, flag -1 and bRunForResult false, the context overloads start the
        // screen without waiting for a result.
        return startLoginActivity(context, null, null)
    }

    /**
     * 로그인 액티비티 시작.
     */
    fun startLoginActivityForResult(activity: Activity, requestCode: Int): Boolean {
        // Checks user status and shows the back button; the Activity is started for a result with
        // requestCode.
        return startLoginActivityFullSpec(activity, requestCode, -1, false, true, true, true, null, null)
    }

    /**
     * 로그인 액티비티 시작.
     */
    fun startLoginActivity(fragment: Fragment) {
        startLoginActivity(fragment, null)
    }

    /**
     * 로그인 유도 화면 시작.
     */
    fun startLoginInduceActivity(activity: Activity, requestCode: Int, referrer: String, landingUrl: String): Boolean {
        // The only Activity entry that passes landingUrl, which becomes the "landing_url" extra,
        // while fullUrl stays null.
        return startLoginActivityFullSpec(
            activity, requestCode, -1, false, true,
            true, true, referrer, landingUrl, null
        )
    }

    /**
     * 로그인 정보 보여주기.
     */
    fun startLoginInfoActivity(activity: Activity) {
        NidLog.d(TAG, "called startLoginInfoActivity(activity)")
        val intent = Intent(activity, DorvoTecInfoActivity::class.java)
        // The "run_login_activity" extra is set to true on each info-screen intent, whether built
        // here or by DorvoTecInfoActivity.getIntent.
        intent.putExtra("run_login_activity", true)
        activity.startActivity(intent)
        if (LoginDefine.TURN_ON_TRANSITION) {
            activity.overridePendingTransition(
                LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID
            )
        }
    }

    /**
     * 로그인 정보 보여주기.
     */
    fun startLoginInfoActivity(fragment: Fragment) {
        NidLog.d(TAG, "called startLoginInfoActivity(fragment)")
        // Fragment variants build the intent from LoginGlobals' context and skip the transition
        // override, which needs an Activity.
        val intent = Intent(LoginGlobals.getContext(), DorvoTecInfoActivity::class.java)
        intent.putExtra("run_login_activity", true)
        fragment.startActivity(intent)
    }

    /**
     * 로그인 정보 보여주기.
     */
    fun startLoginInfoActivityForResult(activity: Activity, requestCode: Int) {
        NidLog.d(TAG, "called startLoginInfoActivityForResult(activity, requestCode)")
        val intent = Intent(activity, DorvoTecInfoActivity::class.java)
        intent.putExtra("run_login_activity", true)
        activity.startActivityForResult(intent, requestCode)
        if (LoginDefine.TURN_ON_TRANSITION) {
            activity.overridePendingTransition(
                LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID
            )
        }
    }

    /**
     * 로그인 정보 보여주기.
     */
    fun startLoginInfoActivityForResult(activity: Activity, requestCode: Int, referrer: String) {
        NidLog.d(
            TAG,
            """
            startLoginInfoActivityForResult()
            requestCode : $requestCode
            referrer : $referrer
        """.trimIndent()
        )
        // Here the intent comes from DorvoTecInfoActivity.getIntent, which also receives the
        // referrer.
        activity.startActivityForResult(DorvoTecInfoActivity.getIntent(activity, true, referrer), requestCode)
        if (LoginDefine.TURN_ON_TRANSITION) {
            activity.overridePendingTransition(
                LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID
            )
        }
    }

    /**
     * 로그인 정보 보여주기.
     */
    fun startLoginInfoActivityForResult(fragment: Fragment, requestCode: Int) {
        NidLog.d(TAG, "called startLoginInfoActivityForResult(fragment, requestCode)")
        val intent = Intent(LoginGlobals.getContext(), DorvoTecInfoActivity::class.java)
        intent.putExtra("run_login_activity", true)
        fragment.startActivityForResult(intent, requestCode)
    }

    /**
     * 로그아웃 다이얼로그 실행 시도.
     */
    fun startLogoutDialog(
        context: Context,
        naverFullId: String?,
        lastLoginType: LoginType?,
        callback: LogoutEventCallback?
    ): Boolean {
        try {
            // A finishing Activity cannot show a dialog, so false is returned before any other
            // check.
            if (context is Activity) {
                if (context.isFinishing) {
                    NidLog.i(TAG, "startLogoutDialog() fail, cause activity is already finished.")
                    return false
                }
            }
        } catch (t: Throwable) {
            // Any Throwable from the check is caught, but only Exceptions are logged; the method
            // then goes on.
            if (t is Exception) {
                NidLog.w(TAG, t)
            }
        }
        // Shown only for a verified simple login whose last login type is a simple-login type; in
        // all other cases false is returned.
        if (NidAccountManager.isSimpleLoginVerified(context) && lastLoginType != null && lastLoginType.isSimpleLogin) {
            // The returns inside onSuccess and onFailure leave startLogoutDialog itself;
            // runCatching covers only the launch, so true means the coroutine was started and
            // errors inside show() happen later, outside it.
            kotlin.runCatching {
                // A new main-thread scope is created here rather than the shared scope.
                CoroutineScope(Dispatchers.Main).launch {
                    NidLogoutDialog(context, callback, naverFullId, this@DorvoTecManager).show()
                }
            }.onSuccess {
                return true
            }.onFailure {
                return false
            }
        }
        return false
    }

    /**
     * 로그인 액티비티 시작.
     */
    fun startLoginActivityForResult(
        activity: Activity,
        bShowBackBtn: Boolean,
        requestCode: Int,
        referrer: String?,
        fullUrl: String?
    ): Boolean {
        // Same as the two-argument version but lets the caller hide the back button and pass
        // referrer and fullUrl.
        return startLoginActivityFullSpec(activity, requestCode, -1, false, true, bShowBackBtn, true, referrer, fullUrl)
    }

    /**
     * 로그인 액티비티 시작.
     */
    fun startLoginActivityForResult(activity: Activity, requestCode: Int, referrer: String?, fullUrl: String?): Boolean {
        return startLoginActivityFullSpec(activity, requestCode, -1, false, true, true, true, referrer, fullUrl)
    }

    /**
     * 로그인 액티비티 시작.
     */
    fun startLoginActivity(context: Context, referrer: String?, fullUrl: String?): Boolean {
        return startLoginActivity(context, -1, referrer, fullUrl)
    }

    /**
     * 로그인 액티비티 시작.
     */
    fun startLoginActivity(context: Context, flag: Int, referrer: String?, fullUrl: String?): Boolean {
        // bRunForResult is false, so any Context may be used; flag -1 selects the default flags.
        return startLoginActivityFullSpec(context, -1, flag, false, false, true, true, referrer, fullUrl)
    }

    /**
     * 로그인 액티비티 시작.
     */
    fun startLoginActivity(fragment: Fragment, referrer: String? = "undefined", fullUrl: String? = null) {
        // requestCode 0 is ignored because bReq is false, so the login screen starts without a
        // result.
        startLoginActivityForResult(fragment, 0, false, referrer, fullUrl)
    }

    /**
     * 로그인 액티비티 시작.
     */
    fun startLoginActivityForResult(
        fragment: Fragment,
        requestCode: Int,
        referrer: String? = "undefined",
        fullUrl: String? = null
    ) {
        startLoginActivityForResult(fragment, requestCode, true, referrer, fullUrl)
    }

    /**
     * 로그인 액티비티 시작.
     */
    fun startLoginActivityForResult(fragment: Fragment, requestCode: Int, bReq: Boolean, referrer: String?, fullUrl: String?) {
        NidLog.d(TAG, "called startLoginActivityForResult(fragment, requestCode, bReq)")
        // A detached fragment cannot start an activity; when a result was requested,
        // RESULT_CANCELED is delivered straight to the fragment.
        if (fragment.activity == null) {
            NidLog.d(TAG, "fragment.activity is null")
            if (bReq) fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null)
            return
        }
        val context = LoginGlobals.getContext()
        // Requires LoginGlobals to hold a context; a null one makes the !! throw.
        var intent = DorvoTecActivity.getDefaultIntent(context!!)
        try {
            val accList = NidAccountManager.getAccountList()
            // The simple-login screen replaces the default only when accounts exist and
            // NLoginGlobalUIManager allows it.
            if (accList != null && accList.size > 0 && NLoginGlobalUIManager.isShowSimpleLogin(context)) {
                intent = NidSimpleLoginActivity.getIntent(context)
            }
        } catch (e: Exception) {
            Handler(Looper.getMainLooper()).post {
                NidAppContext.toast(
                    String.format(
                        NidAppContext.getString(R.string.nid_authenticator_account_error),
                        NidAccountManager.getAuthenticatorAppName(context)
                    )
                )
            }
        }
        // Unlike startLoginActivityFullSpec, this path sets neither "check_userstatus" nor
        // SHOW_TITLE_BACKBTN, and needs no NEW_TASK flag because the fragment starts the activity.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_USER_ACTION
        intent.putExtra("login_referrer", referrer ?: "undefined")
        intent.putExtra("full_url", fullUrl)
        if (bReq) fragment.startActivityForResult(intent, requestCode)
        else fragment.startActivity(intent)
    }

    /**
     * 로그인 액티비티 시작. (사용자 상태 확인 없이)
     */
    @Suppress("unused")
    private fun startLoginActivityFullSpec(
        activity: Context,
        requestCode: Int,
        flag: Int,
        flagIgnoreAlreadyRunning: Boolean,
        bRunForResult: Boolean,
        bShowBackBtn: Boolean,
        referrer: String?,
        fullUrl: String?
    ): Boolean {
        // The nine positional arguments resolve to the public nine-argument overload, with
        // bCheckUserStatus fixed to false.
        return startLoginActivityFullSpec(
            activity, requestCode, flag, flagIgnoreAlreadyRunning, bRunForResult,
            bShowBackBtn, false, referrer, fullUrl
        )
    }

    /**
     * 로그인 액티비티 시작.
     *
     * @return boolean
     */
    fun startLoginActivityFullSpec(
        activity: Context,
        requestCode: Int,
        flag: Int,
        flagIgnoreAlreadyRunning: Boolean,
        bRunForResult: Boolean,
        bShowBackBtn: Boolean,
        bCheckUserStatus: Boolean,
        referrer: String?,
        fullUrl: String?
    ): Boolean {
        // Passes null as landingUrl so no "landing_url" extra is added.
        return startLoginActivityFullSpec(
            activity, requestCode, flag, flagIgnoreAlreadyRunning, bRunForResult,
            bShowBackBtn, bCheckUserStatus, referrer, null, fullUrl
        )
    }

    /**
     * 로그인 액티비티 시작.
     *
     * @return boolean
     */
    fun startLoginActivityFullSpec(
        activity: Context,
        requestCode: Int,
        flag: Int,
        flagIgnoreAlreadyRunning: Boolean,
        bRunForResult: Boolean,
        bShowBackBtn: Boolean,
        bCheckUserStatus: Boolean,
        referrer: String?,
        landingUrl: String? = null,
        fullUrl: String?
    ): Boolean {
        // Only developer builds warn about a login screen that may already be running; a cast
        // failure for a non-Activity context is swallowed, and the launch goes on either way.
        if (!flagIgnoreAlreadyRunning && NLoginGlobalUIManager.isAlreadyRunLoginActivity(activity) && LoginDefine.DEVELOPER_VERSION) {
            try {
                NidLog.e(
                    TAG,
                    "DEV MSG : login activity may already be run. check your code. caller : ${(activity as Activity).componentName}"
                )
                NidAppContext.toast("DEV MSG : login activity may already be run. check your code.")
            } catch (e: Exception) {
            }
        }
        // Global flag read by the login screens, so the last caller's value wins for every later
        // screen.
        LoginDefine.SHOW_TITLE_BACKBTN = bShowBackBtn
        // isStartSimpleLogin on the context chooses between the simple-login screen and the
        // default one.
        val intent = if (activity.isStartSimpleLogin()) {
            NidSimpleLoginActivity.getIntent(activity)
        } else DorvoTecActivity.getDefaultIntent(activity)
        if (bCheckUserStatus) {
            intent.putExtra("check_userstatus", true)
        }
        landingUrl?.let {
            intent.putExtra("landing_url", it)
        }
        // -1 picks the default flags and adds FLAG_ACTIVITY_NEW_TASK for a non-Activity context,
        // which Android requires there; any other value, even 0, replaces all flags. Example:
        // passing FLAG_ACTIVITY_NEW_TASK leaves only that flag.
        if (flag == -1) {
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_USER_ACTION
            if (activity !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        } else intent.flags = flag
        intent.putExtra("login_referrer", referrer ?: "undefined")
        intent.putExtra("full_url", fullUrl)
        // bRunForResult requires an Activity; any other Context makes this cast throw.
        if (bRunForResult) {
            (activity as Activity).startActivityForResult(intent, requestCode)
        } else {
            activity.startActivity(intent)
        }
        if (LoginDefine.TURN_ON_TRANSITION) {
            // The cast can fail for a non-Activity context; the exception is only printed, and the
            // method still returns true.
            try {
                (activity as Activity).overridePendingTransition(
                    LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                    LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Every path that does not throw returns true, so false is never returned.
        return true
    }

}
