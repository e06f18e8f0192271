/*
 * Shows the accounts saved on the device for one-tap login, and falls back to the normal login
 * screen when there is no list to show. onCreate reads the intent extras into fields, and onResume
 * and the view model's loading data both call updateView. updateView either binds the account list
 * or launches the normal login activity. List rows either remove an account after confirmation or
 * log in with the stored token and secret. Successful results set RESULT_OK with the landing URL,
 * then either hand the activity to LoginGlobals.handler or finish it.
 */
package com.navercorp.nid.login.simple

import dialog.SimpleAccountDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.activity.NidActivityRequestCode
import com.navercorp.nid.activity.NidActivityResultCode
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NLoginGlobalUIManager
import com.navercorp.nid.login.DorvoTecProcess
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.api.NaverNidConnection
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.callback.NaverLoginConnectionDefaultCallBack
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.normal.DorvoTecActivity
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.NetworkState
import com.navercorp.nid.utils.overridePendingTransition
import com.navercorp.nid.utils.setAccessibilityButtonInfo
import com.navercorp.nid.utils.setAccessibilityInfo
import ui.popup.LogoutConfirmPopup
import app.dorvotec.glue.LoginGlobals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.login.LoginListBinding
import loginid.LoginIdStore
import login.viewmodel.NidSimpleLoginActivityViewModel

@Keep
open class NidSimpleLoginActivity : NidActivityBase() {
    /**
     * Time in milliseconds of the last accepted add-account tap, used to ignore repeated taps
     * within 1500 ms.
     */
    private var lastAddViewPressTime: Long = 0
    /**
     * Filled from the check_userstatus extra; when true, the first onResume refreshes an existing
     * login cookie.
     */
    private var isCheckUserStatus = false
    /**
     * Account id from the id extra that restricts the list to a single row, or is prefilled on the
     * normal login screen; updateView clears it after launching that screen.
     */
    private var displayId: String? = null
    /**
     * Set on the first onResume and carried through saved instance state, so the cookie check runs
     * once even after recreate().
     */
    private var isLoginActivityStarted = false
    /**
     * Defaults to simple_login and is replaced only by a non-null login_referrer extra; it is also
     * passed as the entry point of token logins.
     */
    var loginReferrer: String = "simple_login"
        private set
    private var landingUrl: String? = null
    private var fullUrl: String? = null
    private val viewModel: NidSimpleLoginActivityViewModel by viewModels()
    private lateinit var binding: LoginListBinding
    /**
     * When false, updateView drops displayId before opening the normal login screen, so that
     * screen is not prefilled.
     */
    private var isExposureIdWhenNormalLogin = true

    /**
     * Any configuration change rebuilds the activity; the saved flag keeps the cookie check from
     * repeating.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        recreate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NidLog.d(TAG, "onCreate()")
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = LoginListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // An enabled global listener gets the activity before the views are set up.
        val accountInterface = LoginGlobals.listener
        if (accountInterface != null && accountInterface.isEnabled()) {
            accountInterface.handle(this)
        }
        // The views must be bound before initData and initObserver, because the observer calls
        // updateView, which uses binding and the intent fields.
        initView()
        initData()
        initObserver()

        NidNClicks.send(NClickCode.SSO_SIMPLE_LOGIN_ACTIVITY_VIEW_COUNTER)
    }

    /**
     * Restores the run-once flag written by onSaveInstanceState under the same key.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restore activity's instance state when it is reactivated from background
        isLoginActivityStarted = savedInstanceState.getBoolean(INSTANCE_STATE_RUN_ONLY_ONCE)
    }

    override fun onResume() {
        super.onResume()
        NidLog.d(TAG, "onResume()")

        // check saved account and update the listview
        updateView()

        // If Login activity is already started, do not check cookie
        if (!isLoginActivityStarted) {
            // The flag is set before the check, so later resumes skip it even if the cookie
            // refresh fails.
            isLoginActivityStarted = true
            // check cookie
            if (isCheckUserStatus) {
                checkCookieOnActivityStarted()
            }
        }
        // Asks the view model to reload the id list for this device; its loading data then
        // triggers updateView again through initObserver.
        val deviceId = DeviceUtil.getUniqueDeviceId(this)
        viewModel.updateSimpleLoginIdList(deviceId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Save the instance data when the activity is going to the background for memory management.
        outState.putBoolean(INSTANCE_STATE_RUN_ONLY_ONCE, isLoginActivityStarted)
    }

    /**
     * Reads every launch option from the intent; missing extras keep the defaults shown here, such
     * as false for check_userstatus and true for is_exposure_id_when_normal_login.
     */
    private fun initData() {
        isCheckUserStatus = intent.getBooleanExtra("check_userstatus", false)
        displayId = intent.getStringExtra("id")
        val referrer = intent.getStringExtra("login_referrer")
        if (referrer != null) {
            loginReferrer = referrer
        }
        landingUrl = intent.getStringExtra("landing_url")
        fullUrl = intent.getStringExtra("full_url")
        isExposureIdWhenNormalLogin =
            intent.getBooleanExtra("is_exposure_id_when_normal_login", true)

        NidLog.d(TAG, """
            initData()
            isCheckUserStatus: $isCheckUserStatus
            displayId: $displayId
            loginReferrer: $loginReferrer
            landingUrl: $landingUrl
            fullUrl: $fullUrl
            isExposureIdWhenNormalLogin: $isExposureIdWhenNormalLogin
        """.trimIndent())
    }

    private fun initView() {
        // back button
        binding.icon.visibility = if (LoginDefine.SHOW_TITLE_BACKBTN) View.VISIBLE else View.INVISIBLE
        binding.icon.setOnClickListener {
            NidNClicks.send(NClickCode.SSO_GO_BACK)
            finish()
        }
        // id list
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // add account button
        binding.overlay.setOnClickListener {
            NidNClicks.send(NClickCode.SSO_NEW_ACCOUNT)
            // Taps within 1500 ms of the last accepted one are dropped. For example, with an
            // accepted tap at 1000, a tap at 2400 is ignored (2400 is not above 2500), while one
            // at 2600 opens the login screen.
            if (NidAccountManager.isAbleAddingSimpleLoginAccount(this@NidSimpleLoginActivity)) {
                val now = System.currentTimeMillis()
                if (now > lastAddViewPressTime + 1500) {
                    onClickForOtherIdLogin()
                    lastAddViewPressTime = System.currentTimeMillis()
                }
            } else {
                // no more accounts can be added, show popup
                SimpleAccountDialog(this).show()
            }
        }

        // The footer is hidden when running inside the Naver app itself.
        if (AppUtil.isNaverApp(this)) {
            binding.footer.visibility = View.GONE
        }

        binding.logo.setAccessibilityInfo("")
        binding.overlay.contentDescription = getString(R.string.nstatic_b00_add)
        binding.overlay.setAccessibilityButtonInfo()
    }

    /**
     * Builds the normal login intent, using the overload with a referrer only when one is given,
     * then forwards fullUrl. The screen is opened with request code SIGN_IN, so its RESULT_OK is
     * handled in onActivityResult.
     */
    private fun startNormalLoginActivity(isIdFieldEnable: Boolean, id: String?, msgTitle: String?,
        msgText: String?, isAuthOnly: Boolean, referrer: String? = null) {
        val intent = if (referrer == null
        ) DorvoTecActivity.getIntent(this, isIdFieldEnable, id, msgTitle, msgText, isAuthOnly)
        else DorvoTecActivity.getIntent(this, isIdFieldEnable, id, msgTitle, msgText, isAuthOnly, referrer)

        intent.putExtra("full_url", fullUrl)
        startActivityForResult(intent, NidActivityRequestCode.SIGN_IN)
        overridePendingTransition()
    }

    /**
     * Called from onResume, from the view model observer, and after account removal or login, so
     * the fallback branch can launch the normal login screen on each of those calls.
     */
    fun updateView() {
        NidLog.d(TAG, "called updateView()")
        var idList: List<String>? = null
        try {
            // Any failure while reading accounts leaves idList null, which leads to the normal
            // login branch.
            idList = NidAccountManager.getAccountList()
        } catch (e: Exception) {
            // do nothing
        }

        NidLog.d(TAG, "updateView() | isList is null or empty? : ${idList.isNullOrEmpty()}")
        NidLog.d(TAG, "updateView() | displayId : $displayId")

        // Show the list unless a given displayId is missing from it
        if (!idList.isNullOrEmpty() && !(!displayId.isNullOrEmpty() && !idList.contains(displayId))) {
            // display given id
            val mIdList: List<String?>
            val visibility: Int
            // The list shows when accounts exist and displayId is either empty or present in them.
            // Example with accounts [a, b]: displayId b shows only b and hides the add button;
            // displayId null shows a and b with the button; displayId c skips the list and opens
            // login prefilled with c.
            if (idList.contains(displayId)) {
                mIdList = listOf(displayId)
                visibility = View.GONE
            } else {
                mIdList = idList
                visibility = View.VISIBLE
            }
            binding.overlay.visibility = visibility
            binding.panel.visibility =
                if (NidAccountManager.hasConfidentId()) View.VISIBLE else View.GONE
            // Rows report back through simpleIdCallback; null entries are filtered out because
            // displayId is nullable.
            binding.recyclerView.adapter = SimpleLoginAdapter(this, mIdList.filterNotNull(), simpleIdCallback, null)
        } else {
            NidLog.d(TAG, "updateView() | loginReferrer : $loginReferrer")
            // No accounts, or a displayId not among them, leads to the normal login screen with
            // the id field editable.
            if (!isExposureIdWhenNormalLogin) {
                // do not expose the id on the normal login screen
                displayId = null
            }
            // start login activity
            if (loginReferrer == "simple_login") {
                startNormalLoginActivity(true, displayId, null, null, false, null)
            } else {
                startNormalLoginActivity(true, displayId, null, null, false, loginReferrer)
            }

            // clear after first use
            displayId = null
        }
    }

    /*
     * simple id login / other id login callback
     */
    private val simpleIdCallback: LoginIdStore = object : LoginIdStore {
        // asks for confirmation before handling the id
        override fun setLoginId(id: String, isLoginId: Boolean) {
            // Despite its name, this callback asks for confirmation and then removes the account
            // on the main thread before refreshing the list.
            LogoutConfirmPopup(this@NidSimpleLoginActivity, object : LogoutConfirmPopup.LogoutConfirmCallback {
                override fun onConfirm() {
                    CoroutineScope(Dispatchers.Main).launch {
                        NidAccountManager.removeAccount(this@NidSimpleLoginActivity, id, isLoginId)
                        updateView()
                    }
                }
            }).show()
        }

        // simple login
        override fun removeLoginId(id: String) {
            // Despite its name, this callback starts a token login for the tapped id, then redraws
            // the list.
            doLogin(id)
            updateView()
        }
    }

    /**
     * Logs in with the token and secret stored for id, showing progress while the request runs.
     */
    open fun doLogin(id: String) {
        // When the connectivity check returns false, the method stops; the lambda calls doLogin
        // again with the same id once it reports being online.
        val requiredNetwork = NetworkState.checkConnectivity(this, true) { isOnline ->
            if (isOnline) doLogin(id)
        }
        if (!requiredNetwork) return

        val callback = object : NaverLoginConnectionDefaultCallBack(this) {
            override fun onRequestStart(loginType: LoginType?, tryId: String?) {
                super.onRequestStart(loginType, tryId)
                showProgress(NidAppContext.getString(R.string.n_loading_message))
            }

            override fun onExceptionOccured(occuredException: Exception?) {
                super.onExceptionOccured(occuredException)
                hideProgress()
            }

            override fun onResult(loginType: LoginType?, tryId: String?, loginResult: LoginResult?) {
                // A result without a Naver full id is handled as XID. That type goes to
                // super.onResult and decides the relogin branch, while the web view call still
                // receives the original loginType.
                var singleLoginType = loginType

                // treat a result without a Naver full id as XID
                if (loginResult?.mAccountInfo?.mNaverFullId == null)
                    singleLoginType = LoginType.XID

                super.onResult(singleLoginType, tryId, loginResult)
                hideProgress()

                if (loginResult != null) {
                    if (loginResult.isLoginSuccess) {
                        val intent = Intent()
                        intent.putExtra("landing_url", landingUrl)
                        setResult(RESULT_OK, intent)
                    }

                    val loginResultInfo = loginResult.mLoginResultInfo

                    // The branches below are exclusive: in-app web view first, then failed TOKEN
                    // relogin, then an explicit failure message, then an error code for results
                    // that are neither success nor failure.
                    if (loginResultInfo.mInAppViewUrl != null && loginResultInfo.isNeedShowWebView) {
                        // webview
                        NLoginGlobalUIManager.startWebviewActivity(this@NidSimpleLoginActivity,
                            loginResult.mLoginResultInfo.mInAppViewUrl, true,
                            true, tryId, loginType)
                    } else if (!loginResult.isLoginSuccess && LoginType.TOKEN == singleLoginType) {
                        // RElogin with dialog
                        var resultText: String? = loginResult.mLoginResultInfo.mResultText

                        // if resultText is null or empty, print default errorMsg
                        if (resultText == null || resultText.isEmpty()) {
                            resultText = loginResult.mLoginResultInfo.mErrorMsgCode
                                    .getValue(this@NidSimpleLoginActivity)
                        }
                        val resultTitle = loginResult.mLoginResultInfo.mResultTitle
                        // A user-cancel error only shows the message. Other failed token logins
                        // reopen the normal login screen for the same id, in auth-only mode when
                        // the login type does not save its result.
                        if (LoginErrorCode.COMMON_SIGNIN_USER_CANCEL_ERROR ==
                            loginResult.mLoginResultInfo.mErrorMsgCode
                        ) {
                            showErrorMessage(resultTitle, resultText)
                        } else {
                            var isAbleToEditID = true
                            if (!singleLoginType!!.isSaveResult)
                                isAbleToEditID = false
                            startNormalLoginActivity(true, id, resultTitle,
                                resultText, !isAbleToEditID, null)
                        }
                    } else if (loginResult.isLoginFail) {
                        // login fail
                        showErrorMessage(loginResultInfo.mResultTitle, loginResultInfo.mResultText)
                    } else if (!loginResult.isLoginSuccess && !loginResult.isLoginFail) {
                        // In some special cases, errors are received.
                        showErrorMessage(loginResult.mLoginResultInfo.mErrorMsgCode)
                    }
                    // On success, the landing URL is returned, a success toast is shown, and an
                    // enabled global handler takes over; otherwise the activity finishes.
                    if (loginResult.isLoginSuccess) {
                        val intent = Intent()
                        intent.putExtra("landing_url", landingUrl)
                        setResult(RESULT_OK, intent)
                        NidAppContext.toast(
                            DorvoTecProcess.getLoginSuccessMessage(this@NidSimpleLoginActivity))

                        val iDialog = LoginGlobals.handler
                        if (iDialog != null && iDialog.isEnabled()) {
                            iDialog.handle(this@NidSimpleLoginActivity)
                        } else {
                            finish()
                        }
                    }
                }
            }
        }

        // A SecurityException while reading the stored token or sending the request shows a guide
        // naming the authenticator app; any other Throwable is ignored.
        try {
            NaverLoginConnection.requestLoginByToken(this, id, NidAccountManager.getToken(id),
                NidAccountManager.getTokenSecret(id), false, DorvoTecEntryPoint(loginReferrer), callback, null)
        } catch (e: Throwable) {
            if (e is SecurityException) {
                NidAppContext.toast(String.format(NidAppContext.getString(R.string.account_capture_guide_msg),
                    NidAccountManager.getAuthenticatorAppName(this)))
            }
        }
    }

    /**
     * Opens the normal login screen with an empty, editable id and the current referrer.
     */
    open fun onClickForOtherIdLogin() {
        startNormalLoginActivity(true, null, null, null, false, loginReferrer)
    }

    fun initObserver() {
        // Every value emitted by the view model's loading data redraws the list.
        viewModel.loadingLiveData.observe(this) { updateView() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // RESULT_OK from any request returns the landing URL and then either hands off to an
            // enabled global handler or finishes.
            resultCode == RESULT_OK -> {
                NidLog.d(TAG, "onActivityResult() | resultCode is NidActivityResultCode.COMMON_LOGIN")
                val intent = Intent()
                intent.putExtra("landing_url", landingUrl)
                NidLog.d(TAG, "onActivityResult() | set intent to result : ${intent.dataString}")
                setResult(resultCode, intent)

                val iDialog = LoginGlobals.handler
                if (iDialog != null && iDialog.isEnabled()) {
                    iDialog.handle(this)
                } else {
                    finish()
                }
            }
            // For request code 2, result 720 closes this screen, and an auth-fail result shows the
            // title and text sent back in the data intent.
            requestCode == 2 -> {
                if (resultCode == 720) {
                    finish()
                } else if (resultCode == NidActivityResultCode.NID_WEB_VIEW_AUTH_FAIL) {
                    // Show error dialog when the login web view reports an auth failure
                    val code = data?.getStringExtra(" RESULT_CODE")
                    val resultTitle = data?.getStringExtra(" RESULT_TITLE")
                    val resultText = data?.getStringExtra(" RESULT_TEXT")
                    NidLog.d(TAG, "code: $code, resultText: $resultText")
                    showErrorMessage(resultTitle, resultText)
                }
            }
            requestCode == 3 -> {
                if (resultCode == RESULT_OK) {
                    finish()
                }
            }
        }

        // Runs after every result: when no accounts remain, the activity finishes, and a
        // SecurityException while counting accounts also finishes it.
        try {
            // Not Exist Any Accounts
            if (NidAccountManager.getAccountCount() == 0) {
                finish()
            }
        } catch (e: Throwable) {
            if (e is SecurityException) {
                finish()
            }
        }
    }

    /**
     * Runs only when a login cookie already exists. It refreshes the cookie with the
     * start_activity reason and LoginDefine.TIMEOUT.
     */
    private fun checkCookieOnActivityStarted() {
        if (NidCookieManager.getInstance().isExistNidCookie) {
            // refresh the existing cookie
            val callback = object : CommonConnectionCallBack() {
                override fun onExceptionOccured(occuredException: Exception?) {
                    super.onExceptionOccured(occuredException)
                    hideProgress()
                }

                override fun onRequestStart() {
                    super.onRequestStart()
                    showProgress("")
                }

                // The raw response is parsed into a LoginResult, and a non-empty in-app view URL
                // opens the web view.
                override fun onResult(responseData: ResponseData?) {
                    super.onResult(responseData)
                    hideProgress()
                    val loginResult = LoginResult()
                    loginResult.setResponseData(responseData)
                    val loginResultInfo = loginResult.mLoginResultInfo
                    if (loginResultInfo != null) {
                        // if mInapViewUrl exists, start web view activity
                        val inAppViewUrl = loginResultInfo.mInAppViewUrl
                        if (inAppViewUrl != null && inAppViewUrl.isNotEmpty()) {
                            NLoginGlobalUIManager.startWebviewActivity(
                                this@NidSimpleLoginActivity, inAppViewUrl, false)
                        }
                    }
                }
            }
            NaverNidConnection.refreshCookie(this, null, false,
                "start_activity", callback, LoginDefine.TIMEOUT)
        }
    }

    @Keep
    companion object {
        /**
         * Log tag used by every NidLog call in this activity.
         */
        const val TAG = "NidSimpleLoginActivity"
        /**
         * Bundle key for isLoginActivityStarted in saved instance state.
         */
        const val INSTANCE_STATE_RUN_ONLY_ONCE = "isLoginActivityStarted"

        fun getIntent(context: Context): Intent {
            return Intent(context, NidSimpleLoginActivity::class.java)
        }

        /**
         * Adds the id extra, which updateView reads as displayId.
         */
        fun getIntent(context: Context, id: String?): Intent {
            val intent = getIntent(context)
            intent.putExtra("id", id)
            return intent
        }

        /**
         * Also sets is_exposure_id_when_normal_login, which decides whether the id is prefilled on
         * the normal login screen.
         */
        fun getIntent(context: Context, id: String?, isExposureIdWhenNormalLogin: Boolean = true): Intent {
            val intent = getIntent(context)
            intent.putExtra("id", id)
            intent.putExtra("is_exposure_id_when_normal_login", isExposureIdWhenNormalLogin)
            return intent
        }
    }
}
