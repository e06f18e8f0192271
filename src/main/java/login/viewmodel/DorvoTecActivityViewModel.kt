/*
 * Holds the state of a login screen: it reads launch options from an Intent, starts ID, IDP and
 * passkey logins as coroutines, and turns each login result into LiveData that the screen
 * observes. Every login coroutine runs in one scope made of viewModelScope plus an exception
 * handler that reports uncaught errors to NidNelo, so those coroutines stop when the ViewModel is
 * cleared. The login use cases are built from one lazily created repository, and the web view use
 * case from another, and internal getters expose them. handleLoginResult posts either an error
 * message or a web view URL, then raises the completed or failed flag.
 */
package login.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.legacy.LegacyLoginBroadcaster
import app.nid.DorvoTecInfo
import app.nid.UserInfo
import app.passkey.usecase.ManagePasskeySuccessRecord
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.legacy.util.NLoginGlobalString
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.domain.usecase.GetLoginResultAndToken
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import com.navercorp.nid.login.ui.viewmodel.GetAuthConfigLambda
import com.navercorp.nid.login.ui.viewmodel.GetOtherConfigLambda
import com.navercorp.nid.login.ui.viewmodel.loginAttemptCoroutine
import com.navercorp.nid.login.ui.viewmodel.snsLoginCoroutine
import com.navercorp.nid.login.ui.viewmodel.tokenLoginCoroutine
import com.navercorp.nid.utils.NidNetworkUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import passkey2.VerifyCredentialResult
import usecase.AfterLoginByLoginTypeProcess
import usecase.BeforeLoginByLoginTypeProcess
import usecase.IdpLoginUseCase
import usecase.LoginCredentialsUseCase
import usecase.LoginProcessAssociatedWithId
import usecase.LoginProcessAssociatedWithRsaKey
import usecase.LogoutUseCase

class DorvoTecActivityViewModel: ViewModel() {
    /**
     * Because of this handler, an exception thrown in any coroutine launched here is logged
     * through NidNelo instead of reaching the default handler.
     */
    private val scope = viewModelScope + CoroutineExceptionHandler { _, exception ->
        NidNelo.error(TAG, exception)
    }
    /**
     * The use case initializers below read this property during construction, so the lazy value is
     * created then and all of them share that single instance.
     */
    private val loginRepository by lazy(GetAuthConfigLambda)

    private val loginUseCase = BeforeLoginByLoginTypeProcess(loginRepository)
    private val loginResultAndTokenUseCase = GetLoginResultAndToken(loginRepository)
    private val loginInfoUseCase = LoginProcessAssociatedWithId(loginRepository)
    private val savedLoginUseCase = LoginProcessAssociatedWithRsaKey(loginRepository)
    private val idLoginUseCase = LoginCredentialsUseCase(loginRepository)
    private val idpLoginUseCase = IdpLoginUseCase(loginRepository)


    private val passkeyUseCase = AfterLoginByLoginTypeProcess(loginRepository)
    private val logoutUseCase = LogoutUseCase(loginRepository)

    private val _messageLiveData = MutableLiveData<String>()
    val messageLiveData: LiveData<String> get() = _messageLiveData
    private val _counterLiveData = MutableLiveData<Int>()
    val counterLiveData: LiveData<Int> get() = _counterLiveData
    private val _webViewUrl = MutableLiveData<String?>(null)
    val webViewUrl: LiveData<String?> get() = _webViewUrl
    /**
     * First is an optional title and second the message; the network and generic errors below post
     * a null title.
     */
    private val _errorMessage = MutableLiveData<Pair<String?, String?>?>(null)
    val errorMessage: LiveData<Pair<String?, String?>?> get() = _errorMessage

    var stayedSigningIn = false

    /**
     * Both flags start false, and each handleLoginResult call sets exactly one of them to true;
     * only the completed flag has a reset here.
     */
    private val _isLoginCompleted = MutableLiveData(false)
    val isLoginCompleted: LiveData<Boolean> get() = _isLoginCompleted
    private val _isLoginFailed = MutableLiveData(false)
    val isLoginFailed: LiveData<Boolean> get() = _isLoginFailed

    fun resetLoginCompleted() { _isLoginCompleted.value = false }


    /**
     * Returns true when a data connection exists; otherwise it posts the localized no-network text
     * with no title and returns false, so callers can stop early.
     */
    internal fun checkNetworkAvailable(): Boolean {
            if (!NidNetworkUtil.isDataConnected()) {
                val message = NLoginGlobalString.NETWORK_STATE_NOT_AVAILABLE.getValue(NidAppContext.ctx)
                _errorMessage.value = Pair(null, message)
                return false
            }
            return true
    }



    /**
     * Posts the common exceptional sign-in error text, localized with the app context, with no
     * title.
     */
    internal fun showSignInError() {
        val message = LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR.getValue(NidAppContext.ctx)
        _errorMessage.value = Pair(null, message)
    }


    fun loginWithId(
        id: String,
        password: String,
        otp: String?,
        locale: String,
        reasonForStatistics: LoginRequestReasonForStatistics? = null,
        isOnlyAuthCheck: Boolean,
        isStayedSigningIn: Boolean = true,
        entryPoint: DorvoTecEntryPoint,
        broadcastSender: LegacyLoginBroadcaster,
    ) {
        // The call returns at once, and the outcome comes from whatever loginAttemptCoroutine
        // reports later; callers that omit isStayedSigningIn pass keepSignedIn as true.
        scope.launch {
            loginAttemptCoroutine(
                loginId = id,
                loginRequest = broadcastSender,
                password = password,
                ticket = otp,
                deviceId = locale,
                reasonForStatistics = reasonForStatistics,
                keepSignedIn = isStayedSigningIn,
                isWebViewAuthentication = isOnlyAuthCheck,
                loginEntryPoint = entryPoint,
            )
        }
    }

    fun loginWithIdp(
        idpType: NidIDPType,
        idpId: String?,
        accessToken: String?,
        idToken: String,
        requestingUpdateUserInfo: Boolean,
        otp: String?,
        broadcastSender: LegacyLoginBroadcaster,
    ) {
        // Launches the IDP login without waiting; requestingUpdateUserInfo is forwarded as
        // keepSignedIn.
        scope.launch {
            snsLoginCoroutine(
                loginRequest = broadcastSender,
                idpType = idpType,
                clientId = idpId,
                redirectUrl = accessToken,
                state = idToken,
                keepSignedIn = requestingUpdateUserInfo,
                ticket = otp,
            )
        }
    }


    fun loginByPasskey(
        verifyCredentialResult: VerifyCredentialResult,
        entryPoint: DorvoTecEntryPoint,
        broadcastSender: LegacyLoginBroadcaster,
    ) {
        // Logs the credential result and the entry point at debug level before the token login
        // starts.
        NidLog.d(
            TAG, """
            loginByPasskey()
            verifyCredentialResult : $verifyCredentialResult
            entryPoint : $entryPoint
        """.trimIndent(),
        )

        scope.launch {
            tokenLoginCoroutine(
                loginRequest = broadcastSender,
                authParams = verifyCredentialResult,
                loginEntryPoint = entryPoint,
            )
        }
    }

    companion object {
        const val TAG = "DorvoTecActivityViewModel"
    }

    /**
     * These defaults hold until parseIntent runs; it replaces idFieldEnabled and checkUserStatus
     * from extras, and loginReferrer only when that extra is present.
     */
    var idFieldEnabled = false
    var isAuthOnly = false
    var checkUserStatus = false
    var loginReferrer = "normal"

    /**
     * parseIntent overwrites landingUrl, fullUrl and passedId, leaving null when an extra is
     * absent; userId is set only by handleLoginResult, which also overwrites passedId.
     */
    var landingUrl: String? = null
    var fullUrl: String? = null
    var userId: String? = null
    var passedId: String? = null

    fun parseIntent(intent: Intent) {
        // A missing extra yields true here, while a missing check_userstatus yields false.
        idFieldEnabled = intent.getBooleanExtra("is_id_field_enable", true)
        checkUserStatus = intent.getBooleanExtra("check_userstatus", false)
        // A null extra keeps the previous value, so a fresh ViewModel keeps the referrer "normal".
        intent.getStringExtra("login_referrer")?.let { loginReferrer = it }

        landingUrl = intent.getStringExtra("landing_url")
        fullUrl = intent.getStringExtra("full_url")
        passedId = intent.getStringExtra("id")

        val errorTitle: String? = intent.getStringExtra("error_msg_title")
        val errorText: String? = intent.getStringExtra("error_msg_text")
        // errorMessage is always replaced here, so an intent with neither extra posts a pair of
        // two nulls rather than null, and observers must check both parts.
        _errorMessage.value = Pair(errorTitle, errorText)

        NidLog.d(
            TAG, """
            parseIntent()
            isIDFieldChangeable : $idFieldEnabled
            isAuthOnly : $isAuthOnly
            isCheckUserStatus : $checkUserStatus
            loginReferrer : $loginReferrer
            landingUrl : $landingUrl
            fullUrl : $fullUrl
            passedId : $passedId
        """.trimIndent(),
        )
    }

    /**
     * loginType is stored only when a result goes to the web view; isWebViewVisibleAndLoggedIn can
     * only become true, and only from handleLoginResult.
     */
    var loginType: LoginType? = null
    var isWebViewVisibleAndLoggedIn = false
        private set

    /**
     * Maps one login result to LiveData by posting an error message, a web view URL or nothing,
     * and then records the user and raises the completed or failed flag.
     */
    internal fun handleLoginResult(
        id: String,
        loginType: LoginType?,
        userInfo: UserInfo,
        loginInfo: DorvoTecInfo,
    ) {

        when {
            // With no in-app URL, or with a result code that needs no web view, the result is
            // handled as a message; otherwise it goes to the web view branch.
            loginInfo.inAppView.isNullOrEmpty() || !loginInfo.code.isNeedShowWebView ->
                when {
                    // For a failed TOKEN login the text falls back to the localized error code,
                    // but a message is posted only for the user-cancel error; any other token
                    // failure posts nothing.
                    loginInfo.isLoginFailure && loginType == LoginType.TOKEN -> {
                        val errorTitle = loginInfo.title
                        var errorMsg = loginInfo.text
                        if (errorMsg == null) {
                            errorMsg = loginInfo.code.errorCode.getValue(NidAppContext.ctx)
                        }
                        if (loginInfo.code.errorCode == LoginErrorCode.COMMON_SIGNIN_USER_CANCEL_ERROR) {
                            _errorMessage.value = Pair(errorTitle, errorMsg)
                        }
                    }

                    // Any other failure posts the server title and text as they are, even when
                    // either of them is null.
                    loginInfo.isLoginFailure -> {
                        val errorTitle = loginInfo.title
                        val errorMsg = loginInfo.text
                        _errorMessage.value = Pair(errorTitle, errorMsg)
                    }

                    // By this point failure is already false, so this arm matches only a success,
                    // which posts no message.
                    loginInfo.isLoginFailure || loginInfo.isLoginSuccess -> Unit
                    else -> {
                        // Neither a failure nor a success: the text falls back to the localized
                        // error code, as in the token failure case.
                        val errorTitle = loginInfo.title
                        val errorMsg = loginInfo.text
                            ?: loginInfo.code.errorCode.getValue(NidAppContext.ctx)
                        _errorMessage.value = Pair(errorTitle, errorMsg)
                    }
                }

            else -> {
                // Stores the login type and posts the in-app URL; the flag records whether the web
                // view opens after a successful login.
                this.loginType = loginType
                _webViewUrl.value = loginInfo.inAppView
                if (loginInfo.isLoginSuccess) isWebViewVisibleAndLoggedIn = true
            }
        }

        // This runs after every branch, so passedId becomes the given id and userId comes from
        // userInfo even when the login failed.
        this.userId = (userInfo.userId)
        this.passedId = id
        // Neither flag is set back to false here, so after two results with different outcomes
        // both can be true until resetLoginCompleted clears the completed one.
        if(loginInfo.isLoginSuccess) _isLoginCompleted.value = true
        else _isLoginFailed.value = true
    }

    /**
     * A separate lazy repository, created during construction because the initializer on the next
     * line reads it.
     */
    private val passkeyRepository by lazy(GetOtherConfigLambda)
    private val webViewUseCase = ManagePasskeySuccessRecord(passkeyRepository)

    /**
     * These internal accessors return the instances created at construction, so every caller
     * shares the same use case objects.
     */
    internal fun getLoginUseCaseOf() = loginUseCase
    internal fun getLoginResultAndTokenUseCaseOf() = loginResultAndTokenUseCase
    internal fun getLogoutUseCaseOf() = logoutUseCase
    internal fun getPasskeyUseCaseOf() = passkeyUseCase
    internal fun getSavedLoginUseCaseOf() = savedLoginUseCase
    internal fun getIdLoginUseCaseOf() = idLoginUseCase
    internal fun getIdpLoginUseCaseOf() = idpLoginUseCase
    internal fun getIdpLogoutUseCaseOf() = loginInfoUseCase
    internal fun getWebViewUseCaseOf() = webViewUseCase

    /** Carries the string resource naming the login type of the attempt under way. */
    internal val webViewUrlLiveDataOf get() = _counterLiveData

    /**
     * Built anew on each read from the current loginReferrer, so it reflects any value parseIntent
     * has set.
     */
    val loginEntryPoint: DorvoTecEntryPoint
        get() = DorvoTecEntryPoint(loginReferrer)
}
