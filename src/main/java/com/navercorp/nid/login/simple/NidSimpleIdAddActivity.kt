/*
 * Runs the screen that adds an account to simple login: it shows an ID/password form and a passkey
 * button. Submitting the form checks whether the ID may be added and whether an authenticator is
 * in internal memory, then passes the credentials to the login view model with isAddIdAuthOnly
 * set. Outcomes come back as LiveData values that are observed in initObserver and released in
 * onDestroy. Web-page results arrive through webBrowserLauncher and become help text or a toast.
 * The view binding exists only from onCreate to onDestroy, so binding must not be read outside
 * that span.
 */
package com.navercorp.nid.login.simple

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowManager
import android.view.autofill.AutofillManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isGone
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.NidSdk
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.activity.NidActivityResultCode
import com.navercorp.nid.core.ext.setOnThrottledClickListener
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.DorvoTecProcess
import com.navercorp.nid.login.R2
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.utils.DimensionUtil
import app.ui.login.LoginFormBinding
import dialog.SimpleAccountDialog
import app.login.legacy.LegacyLoginBroadcaster
import login.viewmodel.DorvoTecActivityViewModel
import passkey.viewmodel.PasskeyViewModel
import androidx.core.content.ContextCompat
import com.navercorp.nid.login.R

class NidSimpleIdAddActivity : NidActivityBase() {
    /**
     * Set in onCreate and cleared in onDestroy. The non-null binding getter throws if it is read
     * while this is null, so delayed callbacks read viewBinding directly.
     */
    private var viewBinding: LoginFormBinding? = null
    val binding: LoginFormBinding get() = viewBinding!!

    /**
     * Obtained through viewModels, so its state, such as stayedSigningIn, survives
     * configuration-change recreation while this activity's own fields are reset.
     */
    private val loginViewModel by viewModels<DorvoTecActivityViewModel>()

    private val passkeyViewModel by viewModels<PasskeyViewModel>()

    /**
     * Cached in onCreate from passkeyViewModel. Other code reads it only through the companion's
     * isPasskeyAvailable.
     */
    private var passkeyAvailable = false

    /**
     * Written through PasskeyPresenter. While it is true, handleClick ignores further passkey
     * taps.
     */
    private var authenticating = false

    private var passkeyFocusRequested = false

    private val presenter = PasskeyPresenter()

    /**
     * Created lazily on first read, which happens when tryNormalLogin passes it to loginWithId or
     * when loginRequestReasonOf is called.
     */
    private val legacyLoginBroadcaster: LegacyLoginBroadcaster by lazy(ViewModelFactoryLambda(this))

    /**
     * Registered during construction because activity result launchers must be registered before
     * the activity is started. Result codes other than a web-view auth failure or RESULT_OK are
     * only logged.
     */
    private val webBrowserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            NidLog.d(
                TAG,
                """
            webBrowserLauncher
            resultCode: ${result.resultCode}
            data: ${result.data}
        """.trimIndent()
            )
            when (result.resultCode) {
                NidActivityResultCode.NID_WEB_VIEW_AUTH_FAIL -> {
                    val intent = result.data
                    // Each extra is null when it is absent or when the result carries no data.
                    val code = intent?.getStringExtra(" RESULT_CODE")
                    val resultTitle = intent?.getStringExtra(" RESULT_TITLE")
                    val resultText = intent?.getStringExtra(" RESULT_TEXT")
                    NidLog.d(TAG, "code: $code, resultText: $resultText")
                    setErrorMessage(resultTitle, resultText)
                }

                Activity.RESULT_OK -> {
                    // Missing data and a missing extra both count as failure, so the success toast
                    // appears only when the extra is explicitly true.
                    val isLoginSuccess = result.data?.getBooleanExtra(
                        "IS_LOGIN_SUCCESS",
                        false
                    ) ?: false
                    if (isLoginSuccess) {
                        NidAppContext.toast(DorvoTecProcess.getLoginSuccessMessage(binding.root.context))
                    }
                }
            }
        }

    /**
     * Shared by the login button and the keyboard Done action. Autofill is committed while the
     * fields still hold the typed values, and only then is the password cleared and old help text
     * hidden, before any check can show a dialog or start a login.
     */
    private fun addSimpleId() {
        NidLog.d(TAG, "called addSimpleId()")
        // Both values are captured before clearPassword below, so the login still receives the
        // typed password.
        val id: String = binding.form.idText
        val pw: String = binding.form.passwordText
        val afm = getSystemService(AutofillManager::class.java)
        if (afm.isEnabled) {
            if (NaverLoginSdk.isEnableAutofill()) {
                afm.commit()
            }
        }

        binding.form.clearPassword()
        binding.helpText.visibility = View.GONE
        binding.helpText.text = ""
        // A false result shows SimpleAccountDialog and returns, so no login request is made for
        // this ID.
        if (!NidAccountManager.isAbleAddingSimpleLoginAccount(this, id)) {
            SimpleAccountDialog(this).show()
            return
        }
        // With no authenticator on internal memory the user is warned first. Continuing runs the
        // same login as the else branch, while the other button opens this app's system settings
        // page instead of logging in.
        if (!NidAccountManager.isAnyAuthenticatorOnInternalMem(this)) {
            val message: String =
                binding.root.context.getString(R.string.simple_id_add_storage_warning)
            showPopup(
                message,
                positiveButtonTextResId = R.string.simple_id_add_continue,
                positiveClickListener = { dialogInterface: DialogInterface?, which: Int ->
                    this.tryNormalLogin(
                        id,
                        pw,
                        false,
                        false,
                        true
                    )
                },
                negativeButtonTextResId = R.string.simple_id_add_open_settings,
                negativeClickListener = { dialogInterface: DialogInterface?, which: Int ->
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.parse("package:$packageName")
                    startActivity(intent)
                }
            )
        } else {
            // Same call as the popup's continue button: isAutoLogin false, isSimpleLogin false,
            // isAddIdAuthOnly true.
            this.tryNormalLogin(id, pw, false, false, true)
        }
    }

    /**
     * Chooses the logo size from the screen width in dp, which is widthPixels divided by density.
     * Example: 1600 px at density 2.0 is 800 dp, which gets the large 155x30 dp logo with 48 dp
     * margins. 1080 px at density 2.625 is about 411 dp, which gets the wrap-content logo with 18
     * and 40 dp margins.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val dm = resources.displayMetrics
        if ((dm.widthPixels / dm.density) >= 768) {
            val ivImage: View = binding.icon
            var layoutParams = ivImage.getLayoutParams()
            layoutParams.width = DimensionUtil.dpToPx(155f)
            layoutParams.height = DimensionUtil.dpToPx(30f)
            ivImage.setLayoutParams(layoutParams)

            // The cast requires the icon's parent layout to supply margin-capable layout params.
            layoutParams = ivImage.getLayoutParams() as MarginLayoutParams
            layoutParams.topMargin = DimensionUtil.dpToPx(48f)
            layoutParams.bottomMargin = DimensionUtil.dpToPx(48f)
            ivImage.setLayoutParams(layoutParams)

            ivImage.background =
                ContextCompat.getDrawable(ivImage.context,
                    R.drawable.simple_id_add_logo_large
                )
        } else {
            val ivImage: View = binding.icon
            var layoutParams = ivImage.getLayoutParams()
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            ivImage.setLayoutParams(layoutParams)

            layoutParams = ivImage.getLayoutParams() as MarginLayoutParams
            layoutParams.topMargin = DimensionUtil.dpToPx(18f)
            layoutParams.bottomMargin = DimensionUtil.dpToPx(40f)
            ivImage.setLayoutParams(layoutParams)

            ivImage.background =
                ContextCompat.getDrawable(ivImage.context,
                    R.drawable.simple_id_add_logo
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the soft keyboard hidden when the window opens, even though a field may receive
        // focus below.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // Must come before every read of binding, since binding dereferences viewBinding.
        viewBinding = LoginFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // To avoid moving the focus to the form every time the configuration changes.
        if (!loginViewModel.stayedSigningIn) {
            // Because the flag is kept in the view model, initial focus is set once per screen
            // instance. The passkey button gets focus when a passkey is available, otherwise the
            // ID field does.
            loginViewModel.stayedSigningIn = true

            if (passkeyViewModel.isPasskeyAvailable()) {
                binding.passkeyButton.requestFocus()
            } else {
                binding.form.requestFocusId()
            }
        }

        val intent = getIntent()
        // Runs before the views and observers below are set up.
        loginViewModel.parseIntent(intent)
        passkeyAvailable = passkeyViewModel.isPasskeyAvailable()

        val afm = getSystemService(AutofillManager::class.java)
        // The form's autofill is enabled only when the system service is enabled and the SDK
        // allows it; addSimpleId commits under the same two conditions.
        if (afm.isEnabled && NaverLoginSdk.isEnableAutofill()) {
            NidLog.d(TAG, "initView() | isEnableAutofill()")
            binding.form.enableAutofill()
        } else {
            binding.form.disableAutofill()
        }

        // Views and click handlers are set up first, then the LiveData observers, then
        // accessibility, whose focus request runs one second later.
        initView()
        initObserver()
        initAccessibility()
    }

    override fun onDestroy() {
        super.onDestroy()

        NidLog.d(TAG, "called onDestroy()")
        // Dismisses any progress indicator so that none outlives the window.
        hideProgress()

        // Mirrors each observe call made in initObserver.
        loginViewModel.webViewUrl.removeObservers(this)
        loginViewModel.isLoginCompleted.removeObservers(this)
        loginViewModel.isLoginFailed.removeObservers(this)
        loginViewModel.errorMessage.removeObservers(this)

        passkeyViewModel.uiState.removeObservers(this)
        passkeyViewModel.errorCode.removeObservers(this)

        // Cleared last. The delayed focus task in initAccessibility reads viewBinding with safe
        // calls rather than through binding.
        viewBinding = null
    }

    override fun onPause() {
        super.onPause()
        NidLog.d(TAG, "called onPause()")
        // Any progress indicator is also dismissed whenever the screen leaves the foreground.
        hideProgress()
    }

    private fun initAccessibility() {
        binding.logo.contentDescription = getString(R.string.simple_id_add_logo_description)

        // Move the focus to the ID field after a short delay.
        binding.form.postDelayed({
            // Safe calls are used because the activity may be destroyed within the one-second
            // delay.
            viewBinding?.form?.requestFocusId()
        }, 1000)
    }

    private fun initView() {
        // Tapping the logo closes the screen without adding an account.
        binding.logo.setOnClickListener {
            finish()
        }
        binding.form.setNClicksCodes(NClickCode.LOG_INPUT_ID, NClickCode.LOG_INPUT_PW)
        // The keyboard's Done action submits only while the login button is enabled. Otherwise,
        // returning false lets the default editor handling run.
        binding.form.setOnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val btnSubmit: Button = binding.loginButton
                if (btnSubmit.isEnabled) {
                    addSimpleId()
                    return@setOnEditorActionListener true
                }
            }
            false
        }
        binding.form.setCallback(SimpleIdFormCallback(this))
        binding.loginButton.let {
            // With no transformation method, the button label is shown exactly as written.
            it.transformationMethod = null
            it.setOnClickListener { addSimpleId() }
        }
        binding.passkeyButton.let {
            it.setDefaultText()
            // The click listener is throttled, and the button is hidden when the SDK has passkeys
            // disabled.
            it.setOnThrottledClickListener(action = ViewClickLambda(this))

            if (!NidSdk.isPasskeyEnabled()) {
                it.visibility = View.GONE
            }
        }
    }

    private fun initObserver() {
        // Each LiveData uses this activity as lifecycle owner, so callbacks arrive only while it
        // is at least started.
        loginViewModel.webViewUrl.observe(this, OpenWebPageLambda(this))
        loginViewModel.isLoginCompleted.observe(this, LoginResultHandlerLambda(this))
        loginViewModel.isLoginFailed.observe(this, OnSuccessRefreshLambda(this))
        loginViewModel.errorMessage.observe(this) { it?.let(ShowErrorMessageLambda(this)) }

        passkeyViewModel.uiState.observe(this, PasskeyLoginLambda(this))
        passkeyViewModel.errorCode.observe(this, LoginErrorCodeLambda(this))
    }

    /**
     * Shows the localized text for the code in helpText. An empty text leaves helpText unchanged.
     */
    fun setErrorMessage(loginErrorCode: LoginErrorCode) {
        val message = loginErrorCode.getValue(this)
        if (!TextUtils.isEmpty(message)) {
            binding.helpText.visibility = View.VISIBLE
            binding.helpText.text = message
        }
    }

    /**
     * Passes the title and message to showErrorMessage, then shows only the message in helpText.
     * messagePopup serves only to decide whether helpText becomes visible.
     */
    fun setErrorMessage(title: String?, message: String?) {
        var messagePopup: String?
        messagePopup = title
        if (messagePopup == null || messagePopup.isEmpty() ||
            (message == null || message.isEmpty())
        ) {
            messagePopup += message
        } else {
            messagePopup = """$messagePopup
$message"""
        }

        showErrorMessage(title, message)

        // HelpText
        binding.helpText.visibility = View.GONE
        binding.helpText.text = ""
        if (messagePopup.length > 0) {
            binding.helpText.visibility = View.VISIBLE
            binding.helpText.text = message
        }
    }

    /**
     * Ordinary IDs go to loginWithId with the device locale, no URL and the add_account entry
     * point. Group IDs never reach the view model. With USE_GROUP_ID true and isAddIdAuthOnly
     * false the method returns without any message. Otherwise a single-button popup says whether
     * group IDs can be added.
     */
    fun tryNormalLogin(
        id: String,
        pw: String,
        isAutoLogin: Boolean,
        isSimpleLogin: Boolean,
        isAddIdAuthOnly: Boolean
    ) {
        NidLog.d(
            TAG, """
            tryNormalLogin()
            isAutoLogin: $isAutoLogin
            isSimpleLogin: $isSimpleLogin
            isAddIdAuthOnly: $isAddIdAuthOnly
        """.trimIndent()
        )

        if (!NaverAccount.isGroupId(id)) {
            val url = null
            val localeString = DeviceUtil.getLocale(this)
            loginViewModel.loginWithId(
                id,
                pw,
                null,
                localeString!!,
                url,
                isAddIdAuthOnly,
                isAutoLogin,
                DorvoTecEntryPoint("add_account"),
                legacyLoginBroadcaster
            )
        } else {
            val useGroupId: Boolean = LoginDefine.USE_GROUP_ID
            if (!isAddIdAuthOnly && useGroupId) {
                return
            }

            showPopup(
                if (useGroupId) R.string.group_id_add_message else R.string.group_id_not_supported_message,
                negativeButtonTextResId = null
            )
        }
    }

    /**
     * Internal accessors give code in the same module access to these private members.
     */
    internal fun presenterOf() = presenter

    internal fun viewModelOf() = loginViewModel

    internal fun webBrowserLauncherOf() = webBrowserLauncher

    internal fun loginRequestReasonOf() = legacyLoginBroadcaster

    /**
     * The passkey button's state: a tap starts one passkey sign-in, and further taps are dropped
     * until an error code ends it.
     */
    inner class PasskeyPresenter {
        /**
         * Writes the activity's flag. Passing false lets the next handleClick start a sign-in.
         */
        fun updateState(authenticating: Boolean) {
            this@NidSimpleIdAddActivity.authenticating = authenticating
        }

        fun handleClick(activity: NidSimpleIdAddActivity) {
            // The flag is set before authByPasskey2 is called, so a second tap during that call
            // returns early.
            if (authenticating) return
            authenticating = true
            NidLog.d(TAG, "called passkeyViewModel.authByPasskey2()")
            passkeyViewModel.authByPasskey2(activity)
        }
    }

    companion object {
        const val TAG = "NidSimpleIdAddActivity"

        /**
         * Companion accessors that take the activity give module code read access to
         * passkeyAvailable and read and write access to passkeyFocusRequested.
         */
        fun isPasskeyAvailable(activity: NidSimpleIdAddActivity) = activity.passkeyAvailable

        fun isPasskeyFocusRequested(activity: NidSimpleIdAddActivity) = activity.passkeyFocusRequested

        fun setPasskeyFocusRequested(activity: NidSimpleIdAddActivity, requested: Boolean) {
            activity.passkeyFocusRequested = requested
        }
    }
}
