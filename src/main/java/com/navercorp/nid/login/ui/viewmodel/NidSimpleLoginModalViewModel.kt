/*
 * Backs a simple-login modal. It lists the saved accounts plus the currently effective one, starts
 * token login, token deletion, logout and list refresh as coroutines in viewModelScope, and
 * exposes each outcome as LiveData for the screen to observe. Each public action passes this view
 * model to a flow, which can reach the internal use-case fields and LiveData declared here.
 * afterLogin maps a login result onto that state. It writes the plain fields id, message,
 * loginType and isAuthOnly before it emits webViewUrl or isExpiredToken, so observers can read
 * those fields once the emission arrives.
 */
package com.navercorp.nid.login.ui.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.login.legacy.LegacyLoginBroadcaster
import app.nid.DorvoTecInfo
import app.nid.SimpleLoginId
import app.dorvotec.glue.LoginFeatureModule

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.legacy.util.NLoginGlobalString
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.DorvoTecManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.domain.usecase.DeleteToken
import com.navercorp.nid.login.domain.usecase.GetLoginResultAndToken
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import com.navercorp.nid.utils.NidNetworkUtil

import usecase.AccountRemover
import usecase.AfterLoginByLoginTypeProcess
import usecase.BeforeLoginByLoginTypeProcess
import usecase.CheckDeviceUseCase
import usecase.LogoutPostProcessAssociatedWithCredentials
import usecase.LogoutPostProcessAssociatedWithId
import usecase.LogoutPreProcessAssociatedWithCredentials
import usecase.LogoutResultProvider
import usecase.LoginCredentialsUseCase
import usecase.LoginProcessAssociatedWithId
import usecase.LoginProcessAssociatedWithRsaKey
import usecase.AccountStatusUpdater

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import java.net.UnknownHostException

@Keep
class NidSimpleLoginModalViewModel : ViewModel() {

    /**
     * afterLogin fills these in just before it raises webViewUrl or isExpiredToken. Nothing in
     * this class clears them, so they keep the values from the most recent such outcome.
     */
    var id: String? = null
    var message: String? = null
    var loginType: LoginType? = null
    /**
     * afterLogin sets this to true when the request's login type does not save its result, that
     * is, when isSaveResult() returns false.
     */
    var isAuthOnly = false

    /**
     * Each use case below is built with its own createAuthRepository call. They are internal, so
     * any code in this module can call them with the view model in hand.
     */
    internal val processBeforeLoginByLoginType = BeforeLoginByLoginTypeProcess(
        LoginFeatureModule.createAuthRepository()
    )
    internal val getLoginResultAndToken = GetLoginResultAndToken(
        LoginFeatureModule.createAuthRepository()
    )
    internal val loginProcessAssociatedWithID = AfterLoginByLoginTypeProcess(
        LoginFeatureModule.createAuthRepository()
    )
    internal val loginProcessAssociatedWithRSAKey = LoginProcessAssociatedWithRsaKey(
        LoginFeatureModule.createAuthRepository()
    )
    internal val loginProcessAssociatedWithCredentials = LoginCredentialsUseCase(
        LoginFeatureModule.createAuthRepository()
    )
    internal val processAfterLoginByLoginType = LoginProcessAssociatedWithId(
        LoginFeatureModule.createAuthRepository()
    )
    internal val getLogoutResult = LogoutResultProvider(
        LoginFeatureModule.createAuthRepository()
    )
    internal val logoutPreProcessAssociatedWithCredentials = LogoutPreProcessAssociatedWithCredentials(
        LoginFeatureModule.createAuthRepository()
    )
    internal val logoutPostProcessAssociatedWithCredentials = LogoutPostProcessAssociatedWithCredentials(
        LoginFeatureModule.createAuthRepository()
    )
    internal val logoutPostProcessAssociatedWithID = LogoutPostProcessAssociatedWithId(
        LoginFeatureModule.createAuthRepository()
    )
    internal val removeAccount = AccountRemover(
        LoginFeatureModule.createAuthRepository()
    )
    internal val deleteToken = DeleteToken(
        LoginFeatureModule.createAuthRepository()
    )
    internal val getIdStatusData = CheckDeviceUseCase(
        LoginFeatureModule.createAuthRepository()
    )
    internal val updateAccountStatus = AccountStatusUpdater(
        LoginFeatureModule.createAuthRepository()
    )

    /**
     * Only loginByToken uses the message handler. Uncaught failures in delete, logout and refresh
     * coroutines are swallowed with no user feedback.
     */
    private val coroutineExceptionHandler = IgnoringExceptionHandler()
    private val coroutineExceptionHandlerWithErrorMessage = ErrorMessageExceptionHandler(this)

    /**
     * The observable state starts as an empty list, an empty message, false flags and a null URL.
     * _errorMessage and _isLogoutCompleted are internal, so code elsewhere in the module can write
     * them.
     */
    private val _simpleLoginIdList = MutableLiveData(emptyList<SimpleLoginId>())
    internal val _errorMessage = MutableLiveData("")
    private val _isLoginCompleted = MutableLiveData(false)
    internal val _isLogoutCompleted = MutableLiveData(false)
    private val _isExpiredToken = MutableLiveData(false)
    private val _webViewUrl = MutableLiveData<String?>(null)
    val errorMessage: LiveData<String> get() = _errorMessage
    val isLoginCompleted: LiveData<Boolean> get() = _isLoginCompleted
    val isLogoutCompleted: LiveData<Boolean> get() = _isLogoutCompleted
    val simpleLoginIdList: LiveData<List<SimpleLoginId>> get() = _simpleLoginIdList
    val webViewUrl: LiveData<String?> get() = _webViewUrl
    val isExpiredToken: LiveData<Boolean> get() = _isExpiredToken

    /**
     * Builds a fresh list on every call and replaces the LiveData value, so repeated calls never
     * accumulate entries.
     */
    fun fetchSimpleLoginIdList() {
        val simpleLoginIdList: MutableList<SimpleLoginId> = ArrayList()
        val idList = NidAccountManager.getAccountList() ?: listOf()
        val effectiveId = DorvoTecManager.getEffectiveId()

        // A logged-in effective id that is missing from the saved accounts is still shown. It gets
        // the flags true and false and a timestamp of 0, which places it after any saved id that
        // has a later token time.
        if (DorvoTecManager.isLoggedIn() && !effectiveId.isNullOrEmpty() && effectiveId !in idList) {
            simpleLoginIdList.add(SimpleLoginId(effectiveId, true, false, 0L))
        }
        idList.forEach { id ->
            val isEffectiveId = effectiveId == id
            val tokenCreatedTimeStamp = NidAccountManager.getTokenCreatedTimeStamp(id)
            simpleLoginIdList.add(SimpleLoginId(id, isEffectiveId, true, tokenCreatedTimeStamp))
        }

        // sortWith is stable, so the second sort decides the order and this one only breaks ties.
        // For example, given saved A at time 100, saved B at 0 and unsaved C at 0, the result is
        // A, C, B: C is unsaved (false sorts before true), so it comes before B at the same time.
        simpleLoginIdList.sortWith(SimpleLoginIdAscendingComparator())
        simpleLoginIdList.sortWith(SimpleLoginIdDescendingComparator())

        _simpleLoginIdList.value = simpleLoginIdList
    }

    /**
     * Returns true when the chosen id is no longer among the given accounts. Before returning, it
     * reports that case to the user.
     */
    fun isInvalidateSimpleLoginToken(simpleLoginId: SimpleLoginId, accountList: List<String>): Boolean {
        if (accountList.contains(simpleLoginId.id)) {
            return false
        }

        // With no accounts left, the message is shown as a toast. Otherwise it goes through
        // errorMessage for the screen to display.
        if (accountList.isEmpty()) {
            NidAppContext.toast(R.string.simple_login_invalid_token)
        } else {
            _errorMessage.value = NidAppContext.getString(R.string.simple_login_invalid_token)
        }
        return true
    }

    fun loginByToken(
        simpleLoginId: SimpleLoginId,
        deviceId: String,
        locale: String,
        reasonForStatistics: LoginRequestReasonForStatistics? = null,
        entryPoint: DorvoTecEntryPoint,
        broadcastSender: LegacyLoginBroadcaster
    ) {
        // The request is always of type TOKEN, and the id comes from the selected entry.
        // afterLogin relies on the TOKEN type to route failures to its expired-token branch.
        val requestId = simpleLoginId.id
        val requestLoginType = LoginType.TOKEN
        // An UnknownHostException escaping this coroutine turns into the network-unavailable
        // message. Any other exception becomes the generic sign-in error.
        viewModelScope.launch(coroutineExceptionHandlerWithErrorMessage) {
            SimpleLoginFlow(
                viewModel = this@NidSimpleLoginModalViewModel,
                requestId = requestId,
                requestLoginType = requestLoginType,
                broadcaster = broadcastSender,
                selectedSimpleLoginId = simpleLoginId,
                locale = locale,
                reasonForStatistics = reasonForStatistics,
                loginEntryPoint = entryPoint
            )
        }
    }

    fun deleteToken(id: String, deviceId: String) {
        // The ignoring handler is used here and in the next three actions, so a thrown failure
        // leaves the LiveData unchanged.
        viewModelScope.launch(coroutineExceptionHandler) {
            DeleteAccountTokenFlow(
                id, this@NidSimpleLoginModalViewModel, deviceId
            )
        }
    }

    fun logout(
        reasonForStatistics: LoginRequestReasonForStatistics? = null,
        broadcastSender: LegacyLoginBroadcaster
    ) {
        NidLog.d(TAG, "called logout()")
        viewModelScope.launch(coroutineExceptionHandler) {
            LogoutFlow(
                broadcastSender, this@NidSimpleLoginModalViewModel, reasonForStatistics
            )
        }
    }

    fun logoutAndDeleteToken(
        idList: List<String>,
        deviceId: String,
        reasonForStatistics: LoginRequestReasonForStatistics? = null
    ) {
        NidLog.d(TAG, "called logoutAndDeleteToken()")
        viewModelScope.launch(coroutineExceptionHandler) {
            LogoutAndDeleteTokenFlow(
                idList, this@NidSimpleLoginModalViewModel, reasonForStatistics, deviceId
            )
        }
    }

    fun updateSimpleLoginIdList(deviceId: String) {
        viewModelScope.launch(coroutineExceptionHandler) {
            UpdateSimpleLoginIdListFlow(this@NidSimpleLoginModalViewModel, deviceId)
        }
    }

    /**
     * Has a side effect: when there is no data connection, it posts the network-unavailable
     * message before returning false.
     */
    internal fun isNetworkConnected(): Boolean {
        if (!NidNetworkUtil.isDataConnected()) {
            val context = NidAppContext.ctx
            _errorMessage.value =
                NLoginGlobalString.NETWORK_STATE_NOT_AVAILABLE.getValue(context)
            return false
        }
        return true
    }

    internal fun afterLogin(requestId: String, requestLoginType: LoginType, result: DorvoTecInfo) {
        // The branches are tried in order and only the first match runs. A web-view URL therefore
        // takes priority over every failure handling below.
        if (!result.webViewUrl.isNullOrEmpty() && result.loginResult.isNeedShowWebView()) {
            id = requestId
            loginType = requestLoginType
            _webViewUrl.value = result.webViewUrl
        } else if (!result.isLoginSuccess && requestLoginType == LoginType.TOKEN) {
            // Prefers the server's message when it is non-empty. Otherwise it falls back to the
            // text of the error code.
            val errorMessage =
                result.errorMessage.takeIf { !it.isNullOrEmpty() }
                    ?: result.loginResult.errorCode.getValue(NidAppContext.ctx)
            // A user cancel only shows the message. Every other TOKEN failure is treated as an
            // expired token, and id, message and isAuthOnly are set first for the observer.
            if (result.loginResult.errorCode == LoginErrorCode.COMMON_SIGNIN_USER_CANCEL_ERROR) {
                _errorMessage.value = errorMessage
            } else {
                id = requestId
                message = errorMessage
                isAuthOnly = !requestLoginType.isSaveResult()
                _isExpiredToken.value = true
            }
        } else if (!result.isLoginSuccess && requestLoginType.isSimpleLogin()) {
            // Simple-login types report failure as an expired token carrying the server message;
            // other types are handled by the branches below.
            if (requestLoginType.isSimpleLogin()) {
                // Unlike the TOKEN branch, the message here is the raw result text and can be null
                // or empty.
                id = requestId
                message = result.errorMessage
                isAuthOnly = !requestLoginType.isSaveResult()
                _isExpiredToken.value = true
            } else {
                _errorMessage.value = NidAppContext.getString(R.string.login_failed)
            }
        } else if (result.isLoginFailure) {
            _errorMessage.value = result.errorMessage
        } else if (!result.isLoginSuccess && !result.isLoginFailure) {
            _errorMessage.value =
                result.loginResult.errorCode.getValue(NidAppContext.ctx)
        }

        // This runs outside the branch chain, so a successful result that also carries a web-view
        // URL sets webViewUrl and completes the login.
        if (result.isLoginSuccess) {
            _isLoginCompleted.value = true
        }
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so passing it to launch makes it the
     * handler for exceptions the launched coroutine does not catch.
     */
    private class ErrorMessageExceptionHandler(
        private val viewModel: NidSimpleLoginModalViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        /**
         * Sets LiveData through value rather than postValue, which requires the handler to run on
         * the main thread.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val appContext = NidAppContext.ctx
            when (exception) {
                is UnknownHostException -> viewModel._errorMessage.value =
                    NLoginGlobalString.NETWORK_STATE_NOT_AVAILABLE.getValue(appContext)
                else -> viewModel._errorMessage.value =
                    LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR.getValue(appContext)
            }
        }
    }

    /**
     * Installed as a handler so that uncaught exceptions from these coroutines are consumed here
     * and go no further.
     */
    private class IgnoringExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {}
    }

    /**
     * Orders unsaved entries (false) before saved ones (true). It only matters for entries whose
     * timestamps tie.
     */
    private class SimpleLoginIdAscendingComparator : Comparator<SimpleLoginId> {
        override fun compare(o1: SimpleLoginId, o2: SimpleLoginId): Int {
            return compareValues(o1.isSavedAccount, o2.isSavedAccount)
        }
    }

    /**
     * The arguments are swapped, so newer token times come first. For example, 200 sorts before
     * 100, and 100 sorts before the 0 given to an unsaved entry.
     */
    private class SimpleLoginIdDescendingComparator : Comparator<SimpleLoginId> {
        override fun compare(o1: SimpleLoginId, o2: SimpleLoginId): Int {
            return compareValues(o2.tokenCreatedTimeStamp, o1.tokenCreatedTimeStamp)
        }
    }

    companion object {
        /**
         * Log tag used by the debug lines in logout and logoutAndDeleteToken.
         */
        const val TAG = "NidSimpleLoginModalViewModel"
    }
}
