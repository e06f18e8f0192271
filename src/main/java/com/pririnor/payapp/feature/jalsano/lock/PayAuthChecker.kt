package com.pririnor.payapp.feature.jalsano.lock

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import auth.session2.AuthState
import com.pririnor.payapp.common.app.event.UiReloadEventBus
import com.pririnor.payapp.common.app.policy.AgePolicyResolver
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.payauth.PayUserStatus
import com.pririnor.payapp.core.secure.SecureSharedPreferenceFactory
import com.pririnor.payapp.feature.jalsano.core.di.PayAuthState
import com.pririnor.welritec.auth.keypad.authenticator.AppLinkIntentFactory
import com.pririnor.welritec.auth.keypad.web.DidFinishAuthResultCode
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import repository.NativeAuthRepository
import resources.R

/**
 * Checks, for the signed-in user, that this device is the user's registered pay device and that
 * the user is a pay member in good standing with a pay password. When something is missing it
 * opens the web page the server names for it (or hands it to the host's webViewLauncher), and
 * reports the outcome through the callbacks of checkAndHandle/setCallbacks.
 */
class PayAuthChecker @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /** The web pages the check may need, passed to a host's webViewLauncher with their URL. */
    enum class WebViewLaunchType {
        SETTING_PAY_PW,
        CHECKING_ONE_DEVICE,
        CHECKING_PAY_MEMBER_STATUS,
        SUSPENDED_MEMBER,
        NOT_A_MEMBER,
    }

    @Inject
    lateinit var jalsaNoRepo: NativeAuthRepository

    @Inject
    lateinit var payAuthState: PayAuthState

    @Inject
    lateinit var authSession: AuthSession

    @Inject
    lateinit var agePolicyResolver: AgePolicyResolver

    @Inject
    lateinit var uiReloadEventBus: UiReloadEventBus

    internal var hostRef: WeakReference<FragmentActivity>? = null
    internal lateinit var lifecycle: Lifecycle
    internal var lastAuthState: AuthState? = null
    internal var activeDialog: AlertDialog? = null

    /**
     * Shows or hides the progress dialog (NORMAL mode only).
     */
    internal var progressShowing: Boolean = false
        set(value) {
            // One dialog at a time: the one dismiss would leave a second one behind.
            if (field == value) return
            field = value
            val host = hostRef?.get() ?: return
            if (mode != PayAuthCheckMode.NORMAL) return
            if (value) PayAuthProgressDialog.show(host.supportFragmentManager)
            else PayAuthProgressDialog.dismiss(host.supportFragmentManager)
        }

    private var intentFactory: AppLinkIntentFactory? = null
    private var mode = PayAuthCheckMode.NORMAL
    private var webViewLauncher: ((WebViewLaunchType, String) -> Boolean)? = null
    private var webPageLauncher: ActivityResultLauncher<Intent>? = null
    private var onAllowed: (() -> Unit)? = null
    private var onNotAllowed: ((String) -> Unit)? = null
    private var onActivated: (() -> Unit)? = null
    private var checkJob: Job? = null
    private var debounceJob: Job? = null

    private val preferences by lazy {
        SecureSharedPreferenceFactory.getSharedPreferences(context, "PayAuthChecker", "")
    }

    /**
     * Starts the check again at most once per DEBOUNCE_MS, however often it is asked for.
     */
    internal val checkPayMemberStatusDebounced: (Unit) -> Unit = {
        val host = hostRef?.get()
        if (host != null) {
            debounceJob?.cancel()
            debounceJob = host.lifecycleScope.launch {
                delay(DEBOUNCE_MS)
                checkPayMemberStatus()
            }
        }
    }

    fun startCheck(activity: FragmentActivity, intentFactory: AppLinkIntentFactory) =
        check(activity, intentFactory, PayAuthCheckMode.NORMAL, null)

    fun initialize(activity: FragmentActivity, intentFactory: AppLinkIntentFactory) =
        check(activity, intentFactory, PayAuthCheckMode.NORMAL, null)

    /**
     * Binds the checker to [activity]: web pages open through [intentFactory] unless
     * [webViewLauncher] takes them (returns true). The check runs whenever the session becomes
     * authenticated while the activity is resumed.
     */
    fun check(
        activity: FragmentActivity,
        intentFactory: AppLinkIntentFactory,
        mode: PayAuthCheckMode,
        webViewLauncher: ((WebViewLaunchType, String) -> Boolean)?,
    ) {
        hostRef = WeakReference(activity)
        lifecycle = activity.lifecycle
        this.intentFactory = intentFactory
        this.mode = mode
        this.webViewLauncher = webViewLauncher
        // Must be registered before the activity is started.
        webPageLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                checkPayMemberStatusDebounced(Unit)
            } else {
                notAllowed(intentFactory.extractReferrer(result.data).ifEmpty { DidFinishAuthResultCode.USER_CANCEL.code })
            }
        }
        activity.lifecycleScope.launchWhenCreated {
            authSession.authState.collect(PayAuthCheckerActivateCollector(this@PayAuthChecker))
        }
        // A login finished while another screen was in front (the collector skips it then) is
        // checked once this one is resumed.
        var authStateAtPause: AuthState? = null
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) authStateAtPause = authSession.currentAuthState()
            if (event == Lifecycle.Event.ON_RESUME && authStateAtPause is AuthState.Unauthenticated &&
                authSession.currentAuthState() is AuthState.Authenticated
            ) checkPayMemberStatusDebounced(Unit)
        })
    }

    fun checkAndHandle(onAllowed: () -> Unit, onNotAllowed: (String) -> Unit, onActivated: () -> Unit) {
        this.onAllowed = onAllowed
        this.onNotAllowed = onNotAllowed
        this.onActivated = onActivated
        if (authSession.currentAuthState() is AuthState.Authenticated) {
            checkPayMemberStatusDebounced(Unit)
        }
    }

    fun setCallbacks(onFinished: () -> Unit, onCancelled: () -> Unit, onMoldChanged: () -> Unit) =
        checkAndHandle(onFinished, { onCancelled() }, onMoldChanged)

    /**
     * Forgets the last result, so the next authenticated state checks again.
     */
    fun refresh() {
        checkJob?.cancel()
        debounceJob?.cancel()
        lastAuthState = null
        progressShowing = false
        hostRef?.get()?.lifecycleScope?.launch { payAuthState.setReady(false) }
    }

    fun getJalsaNoRepository(): NativeAuthRepository = jalsaNoRepo

    fun getAppLock(): NativeAuthRepository = jalsaNoRepo

    /**
     * The session belongs to another environment: tells the user, signs out, then runs
     * [onConfirmClicked].
     */
    fun onDeviceAuthError(onConfirmClicked: (() -> Unit)?) {
        val host = hostRef?.get() ?: return
        if (host.isFinishing || activeDialog?.isShowing == true) return
        activeDialog = AlertDialog.Builder(host)
            .setMessage(R.string.pay_auth_device_auth_error)
            .setCancelable(false)
            .setPositiveButton(R.string.confirm) { _, _ ->
                host.lifecycleScope.launch { PayAuthCheckerNotifyDeviceAuthErrorCoroutine(this@PayAuthChecker, onConfirmClicked)() }
            }
            .show()
    }

    private fun checkPayMemberStatus() {
        val host = hostRef?.get() ?: return
        if (authSession.currentAuthState() !is AuthState.Authenticated) return
        checkJob?.cancel()
        checkJob = host.lifecycleScope.launch {
            progressShowing = true
            val result = runCatching { resolveStep() }
            result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
            progressShowing = false
            result.onSuccess { step ->
                if (step == null) {
                    payAuthState.setReady(true)
                    onAllowed?.invoke()
                    onActivated?.invoke()
                } else {
                    launchWebPage(step.first, step.second)
                }
            }.onFailure { e ->
                Logger.warn("PayAuthChecker: check failed: $e")
                showRetryOrLogout()
            }
        }
    }

    /**
     * Null when the user may pay; otherwise the page to open and its URL.
     */
    private suspend fun resolveStep(): Pair<WebViewLaunchType, String>? {
        val forceIdVerify = preferences.getBoolean(KEY_FORCE_ID_VERIFY, true)
        val device = jalsaNoRepo.checkDevice(forceIdVerify)
        if (!device.isPayAppRegisteredDeviceValue || (forceIdVerify && !device.isTestIdValue)) {
            return WebViewLaunchType.CHECKING_ONE_DEVICE to device.urlValue
        }
        preferences.edit { putBoolean(KEY_FORCE_ID_VERIFY, false) }
        // The member's age group, as the server reports it, makes the home adult or youth.
        val ageCategory = jalsaNoRepo.getMemberStatus().memberAgeCategoryValue
        (authSession.currentAuthState() as? AuthState.Authenticated)?.let {
            agePolicyResolver.setCurrentIdNo(it.idNo)
            agePolicyResolver.setMemberAgeCategory(ageCategory, it.idNo)
        }
        val type = when (jalsaNoRepo.fetchPayUserStatus()) {
            PayUserStatus.NORMAL -> return null
            PayUserStatus.NONMEMBER -> WebViewLaunchType.NOT_A_MEMBER
            PayUserStatus.PASSWORD_NOT_SET -> WebViewLaunchType.SETTING_PAY_PW
            PayUserStatus.SUSPENDED, PayUserStatus.DORMANCY, PayUserStatus.LEAVE -> WebViewLaunchType.SUSPENDED_MEMBER
            else -> WebViewLaunchType.CHECKING_PAY_MEMBER_STATUS
        }
        return type to jalsaNoRepo.getMemberStatus().urlValue
    }

    private fun launchWebPage(type: WebViewLaunchType, url: String) {
        if (webViewLauncher?.invoke(type, url) == true) return
        val factory = intentFactory
        val launcher = webPageLauncher
        if (factory == null || launcher == null || url.isEmpty() || webViewLauncher != null) {
            notAllowed(DidFinishAuthResultCode.UNKNOWN.code)
            return
        }
        launcher.launch(factory.createIntent(url))
    }

    private fun notAllowed(code: String) {
        hostRef?.get()?.lifecycleScope?.launch { payAuthState.setReady(false) }
        onNotAllowed?.invoke(code)
    }

    private fun showRetryOrLogout() {
        val host = hostRef?.get() ?: return
        if (mode != PayAuthCheckMode.NORMAL || host.isFinishing) {
            notAllowed(DidFinishAuthResultCode.FAILED_CONNECTION.code)
            return
        }
        activeDialog?.dismiss()
        activeDialog = AlertDialog.Builder(host)
            .setMessage(R.string.pay_auth_check_failed)
            .setCancelable(false)
            .setPositiveButton(R.string.retry) { _, _ -> checkPayMemberStatusDebounced(Unit) }
            .setNegativeButton(R.string.logout) { _, _ ->
                host.lifecycleScope.launch { PayAuthCheckerAlertLogoutOrRetryDialogCoroutine(this@PayAuthChecker)() }
            }
            .show()
    }

    companion object {
        private const val KEY_FORCE_ID_VERIFY = "key_force_id_verify"
        private const val DEBOUNCE_MS = 300L
    }
}
