/*
 * Drives the login modal's ID/password, passkey and IDP logins, and turns each outcome into
 * LiveData that the UI observes. The three public login entry points each launch a coroutine on
 * viewModelScope with ErrorMessageHandler, so an uncaught exception becomes a network or generic
 * error message rather than a crash. afterLogin takes a finished login result and chooses between
 * posting a web view URL, posting an error text, or marking completion. It also counts BAD_REQUEST
 * failures so the find-ID guide starts on the second one. The use-case fields are internal so
 * login flow code elsewhere in the module can call them.
 */
package com.navercorp.nid.login.ui.viewmodel

import android.content.Intent
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.legacy.util.NLoginGlobalString
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.domain.usecase.GetLoginResultAndToken
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import com.navercorp.nid.utils.NidNetworkUtil
import usecase.AfterLoginByLoginTypeProcess
import usecase.BeforeLoginByLoginTypeProcess
import usecase.IdpLoginUseCase
import usecase.LoginCredentialsUseCase
import usecase.LoginProcessAssociatedWithId
import usecase.LogoutUseCase
import usecase.LoginProcessAssociatedWithRsaKey
import app.login.legacy.LegacyLoginBroadcaster
import app.nid.DorvoTecInfo
import app.dorvotec.glue.LoginFeatureModule
import app.passkey.usecase.ManagePasskeySuccessRecord
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import passkey.PasskeyApi
import passkey2.VerifyCredentialResult

/**
 * 로그인 로직이 포함된 ViewModel
 */
@Keep
class DorvoTecModalViewModel : ViewModel() {

    /**
     * Counts BAD_REQUEST results seen by afterLogin and is never reset here, so the find-ID guide
     * launches only when the count reaches exactly 2; a third failure makes it 3 and launches
     * nothing.
     */
    private var failedCount = 0

    /**
     * Each use case below gets its repository from its own createAuthRepository call, made when
     * the ViewModel is constructed.
     */
    internal val processBeforeLoginByLoginType = BeforeLoginByLoginTypeProcess(
        repository = LoginFeatureModule.createAuthRepository(),
    )

    private val getLoginResultByIdPassword = GetLoginResultAndToken(
        repository = LoginFeatureModule.createAuthRepository(),
    )

    internal val getLoginResultAndToken = GetLoginResultAndToken(
        repository = LoginFeatureModule.createAuthRepository(),
    )

    internal val loginProcessAssociatedWithID = AfterLoginByLoginTypeProcess(
        LoginFeatureModule.createAuthRepository(),
    )

    internal val loginProcessAssociatedWithRSAKey = LoginProcessAssociatedWithRsaKey(
        repository = LoginFeatureModule.createAuthRepository(),
    )

    internal val loginProcessAssociatedWithCredentials = LoginCredentialsUseCase(
        repository = LoginFeatureModule.createAuthRepository(),
    )
    internal val loginProcessAssociatedWithOAuth = IdpLoginUseCase(
        repository = LoginFeatureModule.createAuthRepository(),
    )

    internal val processAfterLoginByLoginType = LoginProcessAssociatedWithId(
        repository = LoginFeatureModule.createAuthRepository(),
    )

    internal val loadNidRSAKey = LogoutUseCase(
        repository = LoginFeatureModule.createAuthRepository(),
    )

    private val scope: CoroutineScope = viewModelScope + ErrorLoggingHandler()
    /**
     * Passed to the launches in the three login entry points; it posts the network-unavailable
     * text to _errorMessage for UnknownHostException and the generic sign-in error for any other
     * uncaught exception.
     */
    private val coroutineExceptionHandler: CoroutineExceptionHandler = ErrorMessageHandler(this)

    /**
     * These start as false, null, false, false and empty; the UI sees them only through the
     * read-only getters, while _isGuideFindIdModal and _errorMessage are internal so
     * ErrorMessageHandler and other module code can post to them.
     */
    private val _isLoginCompleted: MutableLiveData<Boolean> = MutableLiveData(false)
    private val _webViewUrl: MutableLiveData<String?> = MutableLiveData(null)
    private val _isLoginFailed: MutableLiveData<Boolean> = MutableLiveData(false)
    internal val _isGuideFindIdModal: MutableLiveData<Boolean> = MutableLiveData(false)
    internal val _errorMessage: MutableLiveData<String> = MutableLiveData("")

    /**
     * Set only by afterLogin when it shows a web view, so it records which login type led to the
     * current web view URL.
     */
    var loginType: LoginType? = null
    var isPasskeyNudgeTarget = false
    /**
     * Becomes true only when afterLogin shows a web view for a successful login, and is never set
     * back to false here.
     */
    var isWebViewVisibleAndLoggedIn = false
        private set

    companion object {
        const val TAG = "DorvoTecModalViewModel"
    }

    fun isLoginCompleted(): LiveData<Boolean> {
        return _isLoginCompleted
    }

    fun isLoginFailed(): LiveData<Boolean> {
        return _isLoginFailed
    }

    /**
     * Must stay declared above managePasskeyAuthRecord, which is built eagerly during construction
     * and reads this delegate; moving this lower would make it read an unset delegate, and as
     * things stand the lazy repository is created together with the ViewModel.
     */
    private val passkeyRepository: PasskeyApi by lazy {
        LoginFeatureModule.createPasskeyRepository()
    }

    internal val managePasskeyAuthRecord: ManagePasskeySuccessRecord = ManagePasskeySuccessRecord(passkeyRepository)

    fun getErrorMessage(): LiveData<String> {
        return _errorMessage
    }

    fun isGuideFindIdModal(): LiveData<Boolean> {
        return _isGuideFindIdModal
    }

    fun isInstalledExternalStorage() = false

    /**
     * When offline it posts the network-unavailable text itself, so callers only need to stop on
     * false; it uses setValue, so call it from the main thread.
     */
    internal fun isNetworkConnected(): Boolean {
        if (!NidNetworkUtil.isDataConnected()) {
            _errorMessage.value = NLoginGlobalString.NETWORK_STATE_NOT_AVAILABLE.getValue(NidAppContext.ctx)
            return false
        }
        return true
    }

    fun getWebViewUrl(): LiveData<String?> {
        return _webViewUrl
    }

    /**
     * 로그인 - 아이디 비밀번호
     *
     * @param entryPoint 로그인 시 호출 경로(entry point)
     */
    fun loginAndGetToken(
        aliasId: String,
        password: String,
        uniqueDeviceId: String,
        uniqueDeviceIdACEClient: String?,
        otp: String?,
        locale: String,
        reasonForStatistics: LoginRequestReasonForStatistics? = null,
        isAuthOnly: Boolean,
        isStayedSigningIn: Boolean = true,
        entryPoint: DorvoTecEntryPoint,
        callback: LegacyLoginBroadcaster,
    ) {
        NidLog.d(TAG, "called loginAndGetToken()")
        // Runs on viewModelScope, so the request is cancelled when the ViewModel is cleared, and
        // failures are routed to coroutineExceptionHandler.
        viewModelScope.launch(coroutineExceptionHandler) {
            modalLoginCoroutine(
                isAuthOnly = isAuthOnly,
                loginId = aliasId,
                loginRequest = callback,
                password = password,
                ticket = otp,
                deviceId = locale,
                reasonForStatistics = reasonForStatistics,
                keepSignedIn = isStayedSigningIn,
                loginEntryPoint = entryPoint,
            )
        }
    }

    fun loginByPasskey(
        verifyCredentialResult: VerifyCredentialResult,
        entryPoint: DorvoTecEntryPoint,
        callback: LegacyLoginBroadcaster,
    ) {
        NidLog.d(TAG, """
            loginByPasskey()
            verifyCredentialResult : $verifyCredentialResult
            entryPoint : $entryPoint
        """.trimIndent())
        viewModelScope.launch(coroutineExceptionHandler) {
            getTokenLoginFlow(
                broadcaster = callback,
                verifyEntity = verifyCredentialResult,
                loginEntryPoint = entryPoint,
            )
        }
    }

    fun loginByIDPAccessToken(
        isIdpLogin: Boolean,
        isLineLogin: Boolean,
        intent: Intent?,
        otp: String?,
        uniqueDeviceId: String,
        localeInfo: String,
        callback: LegacyLoginBroadcaster,
    ) {
        NidLog.d(TAG, "called loginByIDPAccessToken()")
        viewModelScope.launch(coroutineExceptionHandler) {
            snsLoginFlow(
                broadcaster = callback,
                customTabsUsePreference = isIdpLogin,
                customTabs = intent,
                langCode = isLineLogin,
                customTabExtraPairs = otp,
            )
        }
    }

    fun isAlreadySimpleLoginMaximum(id: String): Boolean {
        // True when the account manager refuses to add id as another simple-login account, which
        // is the negation of isAbleAddingSimpleLoginAccount.
        return !NidAccountManager.isAbleAddingSimpleLoginAccount(NidAppContext.ctx, id)
    }

    internal fun afterLogin(
        loginType: LoginType,
        loginResult: DorvoTecInfo,
    ) {
        // A web view takes priority: when inAppView is non-empty and the code needs a web view,
        // the URL is posted and no error message is set, even for a failed login.
        if (!loginResult.inAppView.isNullOrEmpty()
            && loginResult.code.isNeedShowWebView()
        ) {
            this.loginType = loginType
            _webViewUrl.value = loginResult.inAppView
            if (loginResult.isLoginSuccess) {
                isWebViewVisibleAndLoggedIn = true
            }
        } else if (loginResult.isLoginFailure) {
            // Server text wins over the code's mapped message; if both are empty, nothing is
            // posted.
            if (!loginResult.text.isNullOrEmpty()) {
                _errorMessage.value = loginResult.text.orEmpty()
            } else if (!loginResult.code.errorCode.getValue(NidAppContext.ctx).isNullOrEmpty()) {
                _errorMessage.value = loginResult.code.errorCode.getValue(NidAppContext.ctx)
            }
        } else if (!loginResult.isLoginSuccess && !loginResult.isLoginFailure) {
            _errorMessage.value = loginResult.code.errorCode.getValue(NidAppContext.ctx)
        }

        // This runs independently of the branch above, so a successful login that shows a web view
        // is also marked complete.
        if (loginResult.isLoginSuccess) {
            _isLoginCompleted.value = true
        } else {
            // Only BAD_REQUEST counts toward failedCount and _isLoginFailed; other failure codes
            // leave both untouched.
            if (loginResult.code == LoginResult.LoginResultType.BAD_REQUEST) {
                ++failedCount
                if (failedCount == 2) {
                    // Launched without coroutineExceptionHandler, so a failure in the guide
                    // coroutine does not post an error message.
                    viewModelScope.launch {
                        guideFindIdDelayCoroutine()
                    }
                }
                _isLoginFailed.value = true
            }
        }
    }

    fun parseIdpTypeFromResult(data: Intent?): NidIDPType {
        // A null intent, or a missing, unknown or differently cased SNS_NAME extra such as "line",
        // gives NONE.
        data ?: return NidIDPType.NONE
        return when (data.getStringExtra("SNS_NAME")) {
            "LINE" -> NidIDPType.LINE
            "FACEBOOK" -> NidIDPType.FACEBOOK
            "GOOGLE" -> NidIDPType.GOOGLE
            else -> NidIDPType.NONE
        }
    }

    internal fun showUnknownErrorMessage() {
        _errorMessage.value = LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR.getValue(NidAppContext.ctx)
    }
}

/**
 * Logs any uncaught coroutine exception to NidNelo under the ViewModel's tag; it is registered
 * under the CoroutineExceptionHandler key so the coroutine machinery finds it in a context.
 */
internal class ErrorLoggingHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        NidNelo.error(DorvoTecModalViewModel.TAG, exception)
    }
}

private class ErrorMessageHandler(
    val viewModel: DorvoTecModalViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val ctx = NidAppContext.ctx
        when {
            // 네트워크 오류
            exception is UnknownHostException -> {
                viewModel._errorMessage.value = NLoginGlobalString.NETWORK_STATE_NOT_AVAILABLE.getValue(ctx)
            } else -> {
                viewModel._errorMessage.value = LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR.getValue(ctx)
            }
        }
    }
}
