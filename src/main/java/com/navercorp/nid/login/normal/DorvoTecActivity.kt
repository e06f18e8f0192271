/*
 * Runs a login screen that offers ID and password login, social (IDP) login and a passkey path.
 * onCreate inflates the binding and then calls initData, initView, initObserver and
 * initAccessibility in that order. The actual logins run in DorvoTecActivityViewModel. The
 * activity reacts through LiveData observers that hide progress, show errors, open web views or
 * finish. Results from other activities arrive through three activity-result launchers and the
 * legacy onActivityResult; these retry SNS login, start passkey eligibility checks, or set a
 * result and finish. A global-layout listener, registered only between onResume and onPause,
 * tracks the soft keyboard so the form's autofill can be reset when the keyboard closes.
 */
package com.navercorp.nid.login.normal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.accessibility.AccessibilityManager
import android.view.autofill.AutofillManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import app.login.legacy.LegacyLoginBroadcaster
import bubble.FocusBubble
import databinding.NidLoginBinding
import dialog.SimpleAccountDialog
import app.dorvotec.glue.LoginGlobals
import passkey.viewmodel.PasskeyViewModel
import com.navercorp.nid.login.R
import login.viewmodel.DorvoTecActivityViewModel
import app.webkit.WebViewHelper
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.NidSdk
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.activity.NidActivityResultCode
import com.navercorp.nid.core.ext.setOnThrottledClickListener
import com.navercorp.nid.idp.IDPCallback
import com.navercorp.nid.idp.IDPLoginContext
import com.navercorp.nid.idp.IDPPreferenceManager
import com.navercorp.nid.idp.IDPType
import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.legacy.util.OTPUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NLoginGlobalUIManager
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.DorvoTecProcess
import com.navercorp.nid.login.R2
import com.navercorp.nid.login.api.NaverNidConnection
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.passkey.ui.activity.PasskeyBridgeActivity
import com.navercorp.nid.login.ui.widget.DorvoTecFormView
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.DimensionUtil
import com.navercorp.nid.utils.NetworkState
import com.navercorp.nid.utils.NidDeviceInfo
import com.navercorp.nid.utils.setAccessibilityInfo
import java.net.URLEncoder

/**
 * Kept as a class because callers reach it through getDefaultIntent and the two getIntent builders
 * in its companion. The binding it uses exists only from onCreate until onDestroy.
 */
@Keep
class DorvoTecActivity : NidActivityBase() {

    /**
     * Activity-scoped view model and the source of truth for state parsed from the launching
     * intent (passedId, isAuthOnly, loginEntryPoint, fullUrl, checkUserStatus, stayedSigningIn).
     * Its loginWithId and loginWithIdp calls report back only through the LiveData observed in
     * initObserver.
     */
    internal val viewModel: DorvoTecActivityViewModel by viewModels()

    /**
     * Drives the passkey side: eligibility checks after a login, the isAuthenticating flag read by
     * webBrowserLauncher, and the uiState stream handed to PasskeyLoginObserver.
     */
    internal val passkeyViewModel: PasskeyViewModel by viewModels()

    /**
     * Created lazily, so the bubble is built only the first time onFocusChanged shows or hides it.
     */
    internal val focusBubble by lazy { FocusBubble(this) }

    /**
     * Limits the focus bubble to one showing per activity instance. It is set before show() and
     * nothing resets it, so later focus gains only hide the bubble.
     */
    private var isShowedFocusBubble: Boolean = false

    /**
     * One sender shared by both loginWithId and loginWithIdp, created on first use.
     */
    internal val broadcastSender: LegacyLoginBroadcaster by lazy { LegacyLoginBroadcaster(this) }

    /**
     * Read once from the display metrics the first time keyboardListener runs, and then reused on
     * every layout pass.
     */
    private val screenHeight: Int by lazy { resources.displayMetrics.heightPixels }
    /**
     * Non-null only between onCreate and onDestroy. Delayed callbacks read this nullable field
     * instead of binding, so they do nothing once the activity is destroyed.
     */
    private var _binding: NidLoginBinding? = null
    /**
     * Last known keyboard state, so the listener acts only when the state changes and not on every
     * layout pass.
     */
    private var isKeyboardOpen: Boolean = false

    /**
     * Treats the keyboard as open when the visible window frame ends above the full screen height.
     * For example, with a 2400 px screen and a frame bottom of 1500 px, the keyboard counts as
     * open; with a frame bottom of 2400 px, it counts as closed. Only the open-to-closed
     * transition has a side effect.
     */
    private val keyboardListener: ViewTreeObserver.OnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        binding.root.getWindowVisibleDisplayFrame(rect)

        // Check if the fullscreen height is greater than the visible height (i.e., keyboard is open)
        if (screenHeight > rect.bottom) {
            // Keyboard is opened
            if (!isKeyboardOpen) {
                // Keyboard has just opened
                NidLog.d(TAG, "IME - Keyboard opened.")
                isKeyboardOpen = true
            }
        } else {
            // Keyboard is closed
            if (isKeyboardOpen) {
                // Keyboard has just closed
                NidLog.d(TAG, "IME - Keyboard closed.")
                isKeyboardOpen = false
                // On Android 13 and above with a hardware keyboard attached, closing the soft
                // keyboard leaves the form's autofill and focus untouched. In every other case the
                // form is reset and loses focus.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || !NidDeviceInfo.hasExternalKeyboard()) {
                    binding.loginForm.resetAutofill()
                    binding.loginForm.clearFocus()
                }
            }
        }
    }

    /**
     * Handed to IDPLoginContext in initData, so provider sign-in activities return here. The
     * result data is forwarded to the callback of whatever IDPLoginContext instance is current; if
     * onDestroy has cleared the instance, nothing is invoked.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        NidLog.d(TAG, "called launcher")

        val instance = IDPLoginContext.instance
        NidLog.d(TAG, "launcher | callback : ${instance?.callback}")
        IDPLoginContext.instance?.callback?.invoke(result.data)
    }

    internal val webBrowserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        NidLog.d(
            TAG,
            """
            webBrowserLauncher
            resultCode: ${result.resultCode}
            data: ${result.data}
        """.trimIndent(),
        )

        // Once a passkey eligibility check has run, every result, whatever its code, goes to the
        // passkey bridge with false, and the code-specific handling below is skipped.
        if(passkeyViewModel.getIsEligibilityChecked()) {
            val intent = PasskeyBridgeActivity.createIntent(this, false)
            passkeyBridgeLauncher.launch(intent)

            return@registerForActivityResult
        }

        when {
            // IDP join completed
            result.resultCode == 710 -> {
                // Passing null data with saveToPreference false makes the retry use the provider,
                // token and user ID stored during the earlier SNS attempt.
                processSnsLoginOnActivityResult(
                    saveToPreference = false,
                    requestingUpdateUserInfo = false,
                    data = null,
                )
            }

            // IDP join completed, user info needs an update
            result.resultCode == 711 -> {
                processSnsLoginOnActivityResult(
                    saveToPreference = false,
                    requestingUpdateUserInfo = true,
                    data = null,
                )
            }

            // Reads the title and text extras of the failure; setErrorMessage joins them or shows
            // whichever one is present.
            result.resultCode == NidActivityResultCode.NID_WEB_VIEW_AUTH_FAIL -> {
                val code = result.data?.getStringExtra(" RESULT_CODE")
                val resultTitle = result.data?.getStringExtra(" RESULT_TITLE")
                val resultText = result.data?.getStringExtra(" RESULT_TEXT")

                NidLog.d(TAG, "code: $code, resultText: $resultText")

                setErrorMessage(resultTitle, resultText)
            }

            result.resultCode == Activity.RESULT_OK -> {
                // Missing data counts as not successful, so the success toast appears only when
                // the extra is explicitly true.
                val isLoginSuccess = result.data?.getBooleanExtra("IS_LOGIN_SUCCESS", false) ?: false
                if (isLoginSuccess) {
                    NidAppContext.toast(DorvoTecProcess.getLoginSuccessMessage(this@DorvoTecActivity.binding.root.context))
                }

                try {
                    // callingActivity is non-null only when this activity was started for a
                    // result. The name is compared case-insensitively with two simple names and
                    // checked for a suffix.
                    val callingActivityName = this.callingActivity?.className
                    NidLog.d(TAG, """onActivityResult() | callingActivity : $callingActivityName""")

                    if ("OAuthLoginAddSimpleIdActivity".equals(callingActivityName, true) ||
                        "OAuthLoginSelectSimpleIdActivity".equals(callingActivityName, true) ||
                        callingActivityName?.endsWith(".SelectSimpleSignInAccountActivity") == true
                    ) {
                        val selectedId = result.data?.getStringExtra("selected_id")

                        NidLog.d(TAG, "onActivityResult() | selectedId : $selectedId")

                        // A caller that picks simple accounts gets RESULT_CANCELED when no ID came
                        // back, even though this launcher received RESULT_OK.
                        if (selectedId.isNullOrEmpty()) {
                            setResult(Activity.RESULT_CANCELED)
                        } else {
                            // The same selected ID is returned under both "selected_id" and
                            // "fullId", together with a success flag.
                            val resultIntent =
                                Intent().apply {
                                    putExtra("selected_id", selectedId)
                                    putExtra("isLoginSuccess", true)
                                    putExtra("fullId", selectedId)
                                }

                            setResult(Activity.RESULT_OK, resultIntent)
                        }
                    } else {
                        setResult(result.resultCode)
                    }
                } catch (e: Throwable) {
                    setResult(Activity.RESULT_CANCELED)
                }
                // A pending passkey authentication is reported as successful once, and the flag is
                // cleared so a later result does not report it again.
                if(passkeyViewModel.isAuthenticating) {
                    passkeyViewModel.reportResult(true)
                    passkeyViewModel.isAuthenticating = false
                }
                // Runs after setResult, so the result is already in place if the fallback finishes
                // the activity.
                passkeyViewModel.checkPasskeyEligibility(
                    entryPoint = viewModel.loginEntryPoint,
                    onFallback = { finish() },
                )
            }
        }
    }

    /**
     * Whatever the bridge returns, this activity finishes. Both the passkey button and the
     * post-login paths end here.
     */
    internal val passkeyBridgeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        finish()
    }

    /**
     * Throws a NullPointerException before onCreate sets the field or after onDestroy clears it;
     * code that may run late must use _binding instead.
     */
    val binding: NidLoginBinding
        get() = _binding!!

    /**
     * True only when accessibility is enabled and touch exploration is on, which is the mode a
     * screen reader uses. requestErrorMsgFocus gates its focus move on this.
     */
    internal fun isAccessibilityServiceActive(): Boolean {
        val am = getSystemService(ACCESSIBILITY_SERVICE) as AccessibilityManager
        return am.isEnabled && am.isTouchExplorationEnabled
    }

    /**
     * Runs only when an NID cookie already exists, and refreshes it with the reason
     * "start_activity". Progress is shown when the request starts and hidden on either a result or
     * an exception.
     */
    private fun checkCookieOnActivityStarted() {
        if (NidCookieManager.getInstance().isExistNidCookie) {
            NaverNidConnection.refreshCookie(
                this,
                null,
                false,
                "start_activity",
                object : CommonConnectionCallBack() {
                    override fun onExceptionOccured(occuredException: Exception?) {
                        super.onExceptionOccured(occuredException)
                        hideProgress()
                    }

                    override fun onRequestStart() {
                        super.onRequestStart()
                        showProgress("")
                    }

                    override fun onResult(resultData: ResponseData?) {
                        super.onResult(resultData)
                        hideProgress()
                        // The raw response is parsed into LoginResult to reach its result info.
                        // Null info or an empty in-app URL ends the flow silently; a non-empty URL
                        // opens the web view.
                        val result = LoginResult()
                        result.setResponseData(resultData)
                        val info = result.mLoginResultInfo
                        val url = info?.mInAppViewUrl
                        if (!url.isNullOrEmpty()) {
                            NLoginGlobalUIManager.startWebviewActivity(this@DorvoTecActivity, url, false)
                        }
                    }
                },
                LoginDefine.TIMEOUT,
            )
        }
    }

    /**
     * Takes the typed ID and password first. It then commits autofill, which lets the autofill
     * service see the entered values before the password field is cleared. After that it passes
     * three gates in order: the simple-account limit (shows a dialog and stops), authenticator
     * placement in internal memory (shows a popup and stops), and finally the login itself.
     */
    private fun executeLogin() {
        NidLog.d(TAG, "executeLogin()")
        val loginId = binding.loginForm.idText
        val loginPw = binding.loginForm.passwordText

        val autofillManager = getSystemService(AutofillManager::class.java)
        if (autofillManager.isEnabled && NaverLoginSdk.isEnableAutofill()) {
            autofillManager.commit()
        }
        // The password was already copied into loginPw, so the popup callbacks below still log in
        // with what was typed.
        binding.loginForm.clearPassword()
        removeErrorMessage()
        if (!NidAccountManager.isAbleAddingSimpleLoginAccount(this, loginId)) {
            val popup = SimpleAccountDialog(this)
            popup.show()
            return
        }
        // Both popup buttons dismiss the gate: Confirm logs in anyway with the captured
        // credentials, and Settings opens this app's system details page without logging in.
        if (!NidAccountManager.isAnyAuthenticatorOnInternalMem(this)) {
            val msg = binding.root.context.getString(R.string.msg_move_to_internal_memory)
            showPopup(
                msg,
                R.string.confirm,
                { _, _ ->
                    tryNormalLogin(loginId, loginPw, isAddIdAuthOnly = viewModel.isAuthOnly)
                },
                R.string.settings,
                { _, _ ->
                    val intent = Intent()
                    // System action that opens the app details settings page for this package.
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.data = Uri.parse("package:$packageName")
                    startActivity(intent)
                },
            )
            return
        }
        tryNormalLogin(loginId, loginPw, isAddIdAuthOnly = viewModel.isAuthOnly)
    }

    /**
     * The ID field's focus request is delayed by 1000 ms and goes through _binding, so it is
     * skipped if the activity is destroyed first. This delayed request runs after the immediate
     * focus choice made in initView.
     */
    private fun initAccessibility() {
        val title = binding.backButton
        title.contentDescription = getString(R.string.back_button_description)

        val logo = binding.logo
        logo.setAccessibilityInfo("")

        binding.loginForm.postDelayed(
            {
                _binding?.loginForm?.requestFocusId()
            },
            1000,
        )
    }

    /**
     * parseIntent must run first, because everything after it and initView read the view model's
     * parsed fields. The installed IDPLoginContext is a global instance that holds this activity
     * and its launcher until onDestroy sets it back to null.
     */
    private fun initData() {
        viewModel.parseIntent(intent)
        IDPLoginContext.instance =
            IDPLoginContext(
                context = this,
                launcher = launcher,
                callback =
                    object : IDPCallback {
                        // Packs the provider result under the extra names that
                        // processSnsLoginOnActivityResult reads. saveToPreference is true, so
                        // these values are stored for later retries after a web-view join.
                        override fun onSuccess(
                            type: IDPType,
                            accessToken: String?,
                            userId: String?,
                            userIdToken: String?,
                        ) {
                            val data =
                                Intent().apply {
                                    putExtra("SNS_NAME", type.toString())
                                    putExtra("SNS_TOKEN", accessToken)
                                    putExtra("SNS_ID", userId)
                                    putExtra("SNS_ID_TOKEN", userIdToken)
                                }
                            processSnsLoginOnActivityResult(
                                saveToPreference = true,
                                requestingUpdateUserInfo = false,
                                data = data,
                            )
                        }

                        // Maps the failure code to a toast: cancel, failure and unknown get fixed
                        // strings, 700 shows the given description, and 701 shows nothing.
                        override fun onFailure(
                            resultCode: Int,
                            description: String?,
                        ) {
                            when (resultCode) {
                                Activity.RESULT_CANCELED -> {
                                    NidAppContext.toast(R.string.idp_canceled)
                                }

                                Activity.RESULT_OK -> {
                                    NidAppContext.toast(R.string.idp_failed)
                                }

                                700 -> {
                                    // Falls back to a fixed text when no description is supplied.
                                    NidAppContext.toast(description ?: "SNS error")
                                }

                                701 -> {}

                                else -> {
                                    NidAppContext.toast(R.string.idp_unknown_error)
                                }
                            }
                        }
                    },
            )

        // Marks the real-name view only when the URL from the intent passes WebViewHelper's check.
        if (WebViewHelper.isRealNameVerified(viewModel.fullUrl)) {
            binding.realNameView.setRealName(true)
        }

        // Autofill is enabled on the form only when the system autofill service and the SDK
        // setting both allow it; in every other case it is explicitly disabled.
        val autofillManager = getSystemService(AutofillManager::class.java)
        if (autofillManager.isEnabled && NaverLoginSdk.isEnableAutofill()) {
            NidLog.d(TAG, "initView() | isEnableAutofill()")
            binding.loginForm.enableAutofill()
        } else {
            binding.loginForm.disableAutofill()
        }
    }

    /**
     * All observers are bound to this activity's lifecycle and also removed explicitly in
     * onDestroy. Only true values of the completion and failure flags act; false and null
     * emissions are ignored.
     */
    private fun initObserver() {
        viewModel.webViewUrl.observe(this) {
            it?.let {
                NLoginGlobalUIManager.startWebviewActivity(this, it, false)
            }
        }
        // A completed login hides progress and closes this screen without setting a result here.
        viewModel.isLoginCompleted.observe(this) {
            if (it == true) {
                hideProgress()
                finish()
            }
        }
        viewModel.isLoginFailed.observe(this) {
            if (it == true) {
                hideProgress()
            }
        }
        // The pair is treated as (title, text) and goes through the two-string setErrorMessage.
        viewModel.errorMessage.observe(this) {
            it?.let {
                setErrorMessage(it.first, it.second)
            }
        }
        // Progress is hidden on every passkey state emission before a new PasskeyLoginObserver
        // handles it.
        passkeyViewModel.uiState.observe(this) {
            hideProgress()
            PasskeyLoginObserver(this)(it)
        }
        // Any non-null code shows the same generic sign-in error; the code value itself is not
        // displayed.
        passkeyViewModel.errorCode.observe(this) {
            it?.let {
                setErrorMessage(LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR)
            }
        }
    }

    /**
     * Wires the back button, form, login button, passkey button, social login and registration
     * icon. It also makes the initial focus choice and relies on initData having parsed the
     * intent.
     */
    private fun initView() {
        val title = binding.backButton
        title.visibility = if (LoginDefine.SHOW_TITLE_BACKBTN) View.VISIBLE else View.INVISIBLE
        title.setOnClickListener {
            NidNClicks.send(NClickCode.LOG_BACK_PRESS)
            finish()
        }

        binding.loginForm.apply {
            setNClicksCodes(NClickCode.LOG_INPUT_ID, NClickCode.LOG_INPUT_PW)

            // The keyboard Done action logs in only when the login button is enabled. Returning
            // false for every other action, or for a disabled button, leaves the event to default
            // handling.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    return@setOnEditorActionListener false
                }
                if (!binding.loginButton.isEnabled) {
                    return@setOnEditorActionListener false
                }
                executeLogin()
                return@setOnEditorActionListener true
            }
            // The form reports whether both credentials are present. That toggles the button's
            // enabled state, its colour and its weight (bold when complete, normal when
            // incomplete), and the enabled state in turn gates the Done action above.
            setCallback(
                object : DorvoTecFormView.FormCallback {
                    override fun onCredentialsIncomplete() {
                        binding.loginButton.isEnabled = false

                        val text = getString(R.string.login_button)
                        val spannable = SpannableString(text)
                        binding.loginButton.setTextColor(ContextCompat.getColor(binding.root.context, R.color.login_button_disabled))
                        // The span covers the whole label, so the weight applies to every
                        // character.
                        spannable.setSpan(StyleSpan(Typeface.NORMAL), 0, text.length, 0)
                        binding.loginButton.text = spannable
                    }

                    override fun onCredentialsComplete() {
                        binding.loginButton.isEnabled = true

                        val text = getString(R.string.login_button)
                        val spannable = SpannableString(text)
                        binding.loginButton.setTextColor(ContextCompat.getColor(binding.root.context, R.color.login_button_enabled))
                        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, 0)
                        binding.loginButton.text = spannable
                    }

                    // The bubble appears only on the first focus gain while a passkey is
                    // available. Any focus loss, or focus while passkeys are unavailable, hides
                    // it.
                    override fun onFocusChanged(hasFocus: Boolean) {
                        if(hasFocus && passkeyViewModel.isPasskeyAvailable()) {
                            if(!isShowedFocusBubble) {
                                isShowedFocusBubble = true
                                focusBubble.show()
                            }
                        } else {
                            focusBubble.hide()
                        }
                    }

                    // Shows the soft keyboard for whichever field asked for focus, using the
                    // implicit flag.
                    override fun onFieldFocusRequested(view: View) {
                        NidLog.d(
                            TAG,
                            """
                        onFocusable()
                        view: $view
                    """.trimIndent(),
                        )
                        (binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                    }
                })
            // Initial focus: with no passed ID, it goes to the passkey button when a passkey is
            // available and otherwise to the ID field; with a passed ID, it goes to the password
            // field, because onResume fills in the ID.
            val passedId = viewModel.passedId
            if (passedId.isNullOrEmpty()) {
                if(passkeyViewModel.isPasskeyAvailable()) {
                    binding.passkeyButton.requestFocus()
                } else {
                    requestFocusId()
                }
            } else {
                requestFocusPassword()
            }
        }

        binding.loginButton.apply {
            // Removes any text transformation, such as a button's default all-caps, so the
            // spannable label set in the callbacks shows as styled.
            transformationMethod = null
            setOnClickListener {
                // The click event code depends on whether the device is in Korean; both branches
                // then run the same executeLogin.
                if (DeviceUtil.isKorean(this@DorvoTecActivity)) {
                    NidNClicks.send(NClickCode.LOG_LOGIN_BUTTON)
                } else {
                    NidNClicks.send(NClickCode.LEN_LOGIN_BUTTON)
                }
                executeLogin()
            }
        }

        binding.passkeyButton.apply {
            setDefaultText()
            // Throttled so rapid taps do not launch the bridge several times. The button is hidden
            // when passkeys are disabled, but its listener is still attached.
            setOnThrottledClickListener {
                passkeyBridgeLauncher.launch(PasskeyBridgeActivity.createIntent(this@DorvoTecActivity, true))
            }
            if (NidSdk.isPasskeyEnabled().not()) {
                visibility = View.GONE
            }
        }

        // Social login shows only on non-Korean devices and only when the SDK enables it.
        binding.socialLogin.apply {
            visibility =
                if (DeviceUtil.isKorean(this@DorvoTecActivity) ||
                    !NaverLoginSdk.isEnableSocialLogin()
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }

        val registrationIcon = binding.registrationIcon
        // In the search app the registration icon is hidden; otherwise it keeps its layout
        // visibility.
        if (AppUtil.isNaverSearchApp()) {
            registrationIcon.visibility = View.GONE
        }
    }

    /**
     * Collects provider, user ID, access token and ID token from one of two sources, then hands
     * them to trySnsLogin. With saveToPreference true, they come from the callback intent and are
     * stored for later. With it false, they are read back from preferences, and the ID token
     * becomes an empty string because it is never stored.
     */
    private fun processSnsLoginOnActivityResult(
        saveToPreference: Boolean,
        requestingUpdateUserInfo: Boolean,
        data: Intent?,
    ) {
        NidLog.d("IDP_ENABLE", "called processSnsLoginOnActivityResult()")

        val idpType: IDPType
        val snsId: String?
        val snsIdToken: String?
        var snsAccessToken = ""
        if (saveToPreference) {
            idpType = IDPType.fromString(data?.getStringExtra("SNS_NAME"))
            snsId = data?.getStringExtra("SNS_ID")
            snsIdToken = data?.getStringExtra("SNS_ID_TOKEN")

            NidLog.d("IDP_ENABLE", "idpType : $idpType")
            NidLog.d("IDP_ENABLE", "snsId : $snsId")
            // The ID token is a credential, so only whether it is present is logged.
            NidLog.d("IDP_ENABLE", "snsIdToken : ${if (snsIdToken.isNullOrEmpty()) "empty" else "present"}")

            try {
                // The token is URL-encoded as UTF-8. A missing token makes the encoder throw; the
                // error is then logged and toasted, and snsAccessToken stays empty.
                snsAccessToken = URLEncoder.encode(data?.getStringExtra("SNS_TOKEN"), "UTF-8")
            } catch (e: Throwable) {
                NidLog.e(TAG, "encoding failed, msg:${e.message}")
                NidAppContext.toast("SNS encoding error, msg:${e.message}")
            }

            // The values are stored even when encoding failed, so a later retry reads an empty
            // token and trySnsLogin rejects it.
            IDPPreferenceManager.lastTryIdProvider = idpType.toString()
            IDPPreferenceManager.lastTryAccessToken = snsAccessToken
            IDPPreferenceManager.lastTryUserId = snsId
        } else {
            idpType = IDPType.fromString(IDPPreferenceManager.lastTryIdProvider)
            // A missing stored token becomes an empty string, which trySnsLogin turns into the
            // token-empty toast.
            snsAccessToken = IDPPreferenceManager.lastTryAccessToken ?: ""
            snsId = IDPPreferenceManager.lastTryUserId
            snsIdToken = ""
        }
        trySnsLogin(idpType, snsId, snsAccessToken, snsIdToken, requestingUpdateUserInfo)
    }

    /**
     * Hides the error text and empties it, so an earlier message cannot reappear when visibility
     * changes again.
     */
    private fun removeErrorMessage() {
        binding.errorText.visibility = View.GONE
        binding.errorText.text = ""
    }

    /**
     * Resolves the code to localized text. An empty resolution returns early and leaves any error
     * already on screen in place, because this overload does not clear first.
     */
    fun setErrorMessage(loginErrorCode: LoginErrorCode) {
        val msg = loginErrorCode.getValue(this)
        if (msg.isNullOrEmpty()) {
            return
        }
        binding.errorText.apply {
            visibility = View.VISIBLE
            text = msg
        }
        requestErrorMsgFocus()
    }

    /**
     * Always clears the current error first, so passing two empty values removes the old message
     * and shows nothing. For example, title "Error" with text "Try again" gives "Error\nTry
     * again", and a null title with text "X" gives just "X".
     */
    internal fun setErrorMessage(
        msgTitle: String?,
        msgText: String?,
    ) {
        removeErrorMessage()

        val titleValid = !msgTitle.isNullOrEmpty()
        val textValid = !msgText.isNullOrEmpty()
        if (!titleValid && !textValid) {
            return
        }

        val finalMessage =
            when {
                titleValid && textValid -> "$msgTitle\n$msgText"
                titleValid -> msgTitle
                else -> msgText
            }

        if (finalMessage.isNullOrEmpty()) {
            return
        }

        binding.errorText.apply {
            visibility = View.VISIBLE
            text = finalMessage
        }
        requestErrorMsgFocus()
    }

    /**
     * For screen-reader users, focus moves to the error after 1000 ms so the message is read out.
     * The delayed call goes through _binding and is skipped after onDestroy.
     */
    private fun requestErrorMsgFocus() {
        if (isAccessibilityServiceActive()) {
            binding.errorText.postDelayed(
                {
                    _binding?.errorText?.requestFocus()
                },
                1000,
            )
        }
    }

    /**
     * Proceeds only when NetworkState.checkConnectivity returns true. The lambda passed to it
     * calls this method again with the same arguments when it reports a connection, so the login
     * resumes along the same path.
     */
    private fun tryNormalLogin(
        loginId: String,
        loginPw: String,
        isAutoLogin: Boolean = true,
        isSimpleLogin: Boolean = true,
        isAddIdAuthOnly: Boolean,
    ) {
        NidLog.d(
            TAG,
            """
            tryNormalLogin()
            isAutoLogin: $isAutoLogin
            isSimpleLogin: $isSimpleLogin
            isAddIdAuthOnly: $isAddIdAuthOnly
        """.trimIndent(),
        )
        if (NetworkState.checkConnectivity(
                this,
                true,
                { isConnected ->
                    if (isConnected) {
                        tryNormalLogin(
                            loginId,
                            loginPw,
                            isAutoLogin,
                            isSimpleLogin,
                            isAddIdAuthOnly,
                        )
                    }
                },
            )
        ) {
            // A fresh OTP value is fetched for each attempt and passed as the unique key.
            val encUniqueKey = OTPUtil.getOTP(this)

            // Group IDs never reach loginWithId. A popup appears when the login is auth-only or
            // group IDs are off: the not-allowed text when the feature is on, and the
            // not-supported text when it is off.
            if (NaverAccount.isGroupId(loginId)) {
                if (isAddIdAuthOnly || !LoginDefine.USE_GROUP_ID) {
                    showPopup(if (LoginDefine.USE_GROUP_ID) R.string.group_id_not_allowed_for_auth else R.string.group_id_not_supported)
                    return
                }
                return
            }

            val locale = DeviceUtil.getLocale(this)
            val entryPoint = viewModel.loginEntryPoint

            // Every login call passes the same broadcast sender and the entry point parsed from
            // the intent.
            viewModel.loginWithId(
                loginId,
                loginPw,
                encUniqueKey,
                locale,
                null,
                isAddIdAuthOnly,
                isAutoLogin,
                entryPoint,
                broadcastSender,
            )
        }
    }

    /**
     * Stops with a toast when the access token is null or empty. Otherwise it maps the provider
     * type to the SDK's type, gets an OTP, and asks the view model to log in, with a null ID token
     * sent as an empty string.
     */
    private fun trySnsLogin(
        idpType: IDPType,
        snsId: String?,
        snsAccessToken: String?,
        snsIdToken: String?,
        requestingUpdateUserInfo: Boolean,
    ) {
        if (snsAccessToken.isNullOrEmpty()) {
            NidAppContext.toast(R.string.idp_token_empty)
            return
        }

        // The when covers every IDPType value without an else branch, so adding a provider type
        // requires a new branch here.
        val sdkIdpType =
            when (idpType) {
                IDPType.LINE -> NidIDPType.LINE
                IDPType.GOOGLE -> NidIDPType.GOOGLE
                IDPType.NONE -> NidIDPType.NONE
            }

        val encUniqueKey = OTPUtil.getOTP(this)

        viewModel.loginWithIdp(
            idpType = sdkIdpType,
            idpId = snsId,
            accessToken = snsAccessToken,
            idToken = snsIdToken ?: "",
            requestingUpdateUserInfo = requestingUpdateUserInfo,
            otp = encUniqueKey,
            broadcastSender = broadcastSender,
        )
    }

    /**
     * Handles the legacy request-code path, which only the web view uses. Codes 710 and 711 retry
     * SNS login from stored preferences, 720 finishes, an auth failure shows its title and text,
     * and RESULT_OK shows a success toast and starts a passkey eligibility check. After the when,
     * RESULT_OK also sets the caller's result and then either hands off to the global handler or
     * finishes.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        NidLog.d(
            TAG,
            """
            onActivityResult()
            requestCode: $requestCode
            resultCode: $resultCode
            data: $data
        """.trimIndent(),
        )
        // 2 is the request code of the NID web view
        if (requestCode != 2) {
            NidLog.d(
                TAG,
                """
                onActivityResult()
                requestCode: $requestCode
                resultCode is not NID_WEB_VIEW, so return.
            """.trimIndent(),
            )
            return
        }
        when {
            requestCode == 2 -> {
                NidLog.d(TAG, "onActivityResult(requestCode, resultCode, data) | requestCode is NID_WEB_VIEW")
                when {
                    resultCode == 710 -> {
                        NidLog.d(TAG, "onActivityResult()\nresultCode is idpJoinSuccess")
                        processSnsLoginOnActivityResult(
                            saveToPreference = false,
                            requestingUpdateUserInfo = false,
                            data = null,
                        )
                    }

                    resultCode == 711 -> {
                        NidLog.d(TAG, "onActivityResult()\nresultCode is idpJoinNeedUpdate")
                        processSnsLoginOnActivityResult(
                            saveToPreference = false,
                            requestingUpdateUserInfo = true,
                            data = null,
                        )
                    }

                    resultCode == 720 -> {
                        NidLog.d(TAG, "onActivityResult()\nresultCode is idpUpdateSuccess")
                        // Code 720 finishes immediately without setting a result.
                        finish()
                    }

                    resultCode == NidActivityResultCode.NID_WEB_VIEW_AUTH_FAIL -> {
                        val code = data?.getStringExtra(" RESULT_CODE")
                        val resultTitle = data?.getStringExtra(" RESULT_TITLE")
                        val resultText = data?.getStringExtra(" RESULT_TEXT")

                        NidLog.d(
                            TAG,
                            """
                            onActivityResult()
                            resultCode is NID_WEB_VIEW_AUTH_FAIL
                            code: $code
                            resultTitle: $resultTitle
                            resultText: $resultText
                        """.trimIndent(),
                        )

                        setErrorMessage(resultTitle, resultText)
                    }

                    resultCode == Activity.RESULT_OK -> {
                        val isLoginSuccess = data?.getBooleanExtra("IS_LOGIN_SUCCESS", false) ?: false
                        val isJoinSuccess = data?.getBooleanExtra("IS_JOIN_SUCCESS", false) ?: false
                        if (isLoginSuccess) {
                            NidAppContext.toast(DorvoTecProcess.getLoginSuccessMessage(this@DorvoTecActivity.binding.root.context))
                        }

                        NidLog.d(
                            TAG,
                            """
                            onActivityResult()
                            resultCode is COMMON_LOGIN
                            isLoginSuccess: $isLoginSuccess
                            isJoinSuccess: $isJoinSuccess
                        """.trimIndent(),
                        )

                        // A successful join is passed both as the fallback flag and as the bridge
                        // argument, so the bridge knows whether the user has just joined.
                        passkeyViewModel.checkPasskeyEligibility(
                            entryPoint = viewModel.loginEntryPoint,
                            isFallback = isJoinSuccess,
                            onFallback = {
                                passkeyBridgeLauncher.launch(PasskeyBridgeActivity.createIntent(this, isJoinSuccess))
                            },
                        )
                    }
                }
            }
        }

        // Reached only for request code 2, because every other code returned earlier. It runs
        // after the eligibility check above has been started.
        if (resultCode == Activity.RESULT_OK) {
            NidLog.d(TAG, "onActivityResult(requestCode, resultCode, data) | resultCode is COMMON_LOGIN")
            try {
                val callingActivityName = this.callingActivity?.className
                NidLog.d(TAG, "onActivityResult() | callingActivity : $callingActivityName")
                if ("OAuthLoginAddSimpleIdActivity".equals(callingActivityName, true) ||
                    "OAuthLoginSelectSimpleIdActivity".equals(callingActivityName, true) ||
                    callingActivityName?.endsWith(".SelectSimpleSignInAccountActivity") == true
                ) {
                    val selectedId = data?.getStringExtra("selected_id")

                    NidLog.d(TAG, "onActivityResult() | selectedId : $selectedId")

                    if (selectedId.isNullOrEmpty()) {
                        setResult(Activity.RESULT_CANCELED)
                    } else {
                        val resultIntent =
                            Intent().apply {
                                putExtra("selected_id", selectedId)
                                putExtra("isLoginSuccess", true)
                                putExtra("fullId", selectedId)
                            }

                        setResult(Activity.RESULT_OK, resultIntent)
                    }
                } else {
                    setResult(resultCode)
                }
            } catch (e: Throwable) {
                setResult(Activity.RESULT_CANCELED)
            }
            // An enabled global handler takes over the end of the flow; without one, or when it is
            // disabled, the activity simply finishes.
            val loginHandler = LoginGlobals.handler
            if (loginHandler != null && loginHandler.isEnabled()) {
                loginHandler.handle(this)
            } else {
                finish()
            }
        }
    }

    /**
     * Chooses the logo layout by screen width in dp, computed as widthPixels divided by density.
     * For example, 1600 px at density 2.0 is 800 dp, which is at least 768, so the wide logo is
     * used at 155 by 30 dp with 48 dp margins. 1080 px at density 2.625 is about 411 dp, so the
     * wrap-content logo is used with 18 and 40 dp margins.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val dm = resources.displayMetrics
        if (dm.widthPixels / dm.density >= 768) {
            // Size and margins are set in two calls; the second casts the layout params to
            // MarginLayoutParams and would throw if the logo's parent supplied plain params.
            binding.logo.updateLayoutParams<ViewGroup.LayoutParams> {
                width = DimensionUtil.dpToPx(155f)
                height = DimensionUtil.dpToPx(30f)
            }

            binding.logo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = DimensionUtil.dpToPx(48f)
                bottomMargin = DimensionUtil.dpToPx(48f)
            }

            binding.logo.background =
                ContextCompat.getDrawable(
                    binding.logo.context,
                    R.drawable.logo_wide,
                )
        } else {
            binding.logo.updateLayoutParams<ViewGroup.LayoutParams> {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            binding.logo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = DimensionUtil.dpToPx(18f)
                bottomMargin = DimensionUtil.dpToPx(40f)
            }
            binding.logo.background =
                ContextCompat.getDrawable(
                    binding.logo.context,
                    R.drawable.logo,
                )
        }
    }

    /**
     * requestWindowFeature has to come before setContentView, which the platform requires. The
     * binding is inflated before initData because initData already writes to the real-name view
     * and the form's autofill settings.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NidLog.i(TAG, "onCreate()")
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding = NidLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        initView()
        initObserver()
        initAccessibility()
        NidNClicks.send(NClickCode.LOG_LOGIN_ACTIVITY_VIEW_COUNTER)
    }

    /**
     * Clears the global IDPLoginContext so later provider results find no callback that holds this
     * activity. It removes the observers and drops the binding so pending delayed posts see null.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideProgress()

        IDPLoginContext.instance = null

        viewModel.webViewUrl.removeObservers(this)
        viewModel.isLoginCompleted.removeObservers(this)
        viewModel.isLoginFailed.removeObservers(this)
        viewModel.errorMessage.removeObservers(this)
        passkeyViewModel.uiState.removeObservers(this)
        passkeyViewModel.errorCode.removeObservers(this)

        _binding = null
    }

    /**
     * Paired with the add in onResume, so the keyboard listener is registered at most once and
     * never runs while the activity is paused.
     */
    override fun onPause() {
        super.onPause()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)

        hideProgress()
    }

    override fun onResume() {
        super.onResume()
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
        // The flag lives in the view model, so the cookie check and ID prefill run once per view
        // model and are not repeated on later resumes or on recreation after a configuration
        // change.
        if (!viewModel.stayedSigningIn) {
            viewModel.stayedSigningIn = true
            if (viewModel.checkUserStatus) {
                checkCookieOnActivityStarted()
            }

            val passedId = viewModel.passedId
            // Only a non-empty passed ID is written into the form; initView has already moved
            // focus to the password field for this case.
            if (passedId != null && passedId.length > 0) {
                binding.loginForm.setId(passedId)
            }
        }
    }

    @Keep
    companion object {
        const val TAG = "DorvoTecActivity"

        const val INTENT_FULL_URL = "full_url"
        const val INTENT_LANDING_URL = "landing_url"
        const val INTENT_IS_EXPOSURE_ID_WHEN_NORMAL_LOGIN = "is_exposure_id_when_normal_login"

        /**
         * An intent with no extras, so every value parseIntent reads falls back to its default.
         */
        fun getDefaultIntent(context: Context): Intent {
            return Intent(context, DorvoTecActivity::class.java)
        }

        /**
         * Packs the arguments under fixed extra keys. The referrer defaults to null, and the key
         * is still added with a null value.
         */
        fun getIntent(
            context: Context,
            isIdFieldEnable: Boolean,
            id: String?,
            msgTitle: String?,
            msgText: String?,
            isAuthOnly: Boolean,
            referrer: String? = null,
        ): Intent {
            val intent = Intent(context, DorvoTecActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("error_msg_title", msgTitle)
            intent.putExtra("error_msg_text", msgText)
            intent.putExtra("is_id_field_enable", isIdFieldEnable)
            intent.putExtra("is_auth_only", isAuthOnly)
            intent.putExtra("login_referrer", referrer)
            return intent
        }

        /**
         * A modal view enables the ID field and turns auth-only off; a non-modal view gets the
         * plain default intent with no extras.
         */
        fun getIntent(
            context: Context,
            isModalView: Boolean,
        ): Intent {
            return if (isModalView) {
                Intent(context, DorvoTecActivity::class.java).apply {
                    putExtra("is_id_field_enable", true)
                    putExtra("is_auth_only", false)
                }
            } else {
                getDefaultIntent(context)
            }
        }
    }
}
