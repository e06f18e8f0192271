/*
 * Keeps the app behind a server-checked lock. bind must run first: it ties the keypad, the result
 * launcher, the flow collectors and the activity callbacks to a host. activate then supplies the
 * status callbacks. Checks are started by ready events, auth changes, reloads and retries. A check
 * skips the server while the last successful unlock is within TIMEOUT_MS. Otherwise it sends a
 * random salt and trusts an "unlocked" reply only if the reply hash matches. A locked, unverified
 * or failed reply opens the unlock keypad, whose outcome drives the fence-screen and lock-status
 * callbacks. The last-check time lives in secure preferences, and isProcessing keeps checks from
 * overlapping.
 */
package com.pririnor.payapp.feature.jalsano.lock

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.pririnor.welritec.auth.keypad.web.DidFinishAuthResultCode
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.secure.SecureSharedPreferenceFactory
import com.pririnor.payapp.core.util.debounce
import com.pririnor.payapp.feature.jalsano.core.di.PayAuthState
import com.pririnor.payapp.feature.jalsano.core.domain.entity.CheckLockV2Salt
import com.pririnor.payapp.feature.jalsano.core.domain.entity.SessionKey
import com.pririnor.payapp.feature.jalsano.core.domain.entity.SessionKeyForUpdate
import app.auth.NoopKeypadAuthenticator
import repository.NativeAuthRepository
import app.apiroute.ApiPhaseResolver
import com.pririnor.welritec.auth.bio.NaverPayAuthBiometrics
import com.pririnor.welritec.auth.keypad.authenticator.AppLinkIntentFactory
import com.pririnor.welritec.auth.keypad.authenticator.JalsaNoOption
import com.pririnor.welritec.auth.keypad.data.JalsaNoFailure
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.core.support.AppApiProvider
import app.auth.contract.AuthKeypadContract
import app.http3.WebStorageProvider
import app.util.DigestUtil
import app.util.VibrationHelper
import resources.R
import app.marker2.ClassMarker
import auth.keypad.NaverPayAuthKeypad
import auth.session2.AuthState
import host.AuthHost
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext
import rsa.RsaEncryptor
import logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import java.lang.ref.WeakReference

/**
 * 앱 잠금 상태를 서버에 확인하고, 잠겨 있으면 키패드로 잠금 해제를 요청한다.
 */
@ClassMarker
class AppLockChecker @Inject constructor(
    @ApplicationContext val appContext: Context
) : LifecycleObserver {

    @Inject
    lateinit var payAuthRepo: NativeAuthRepository

    @Inject
    lateinit var payAuthState: PayAuthState

    @Inject
    lateinit var authSession: AuthSession

    @Inject
    lateinit var welriTecAppInfoProvider: AuthInfoProvider

    @Inject
    lateinit var welriTecAuthInfoProvider: SessionAuthInfo

    @Inject
    lateinit var apiPhaseProvider: ApiPhaseResolver

    @Inject
    lateinit var payCookieProvider: WebStorageProvider

    private lateinit var naverPayAuthBiometrics: NaverPayAuthBiometrics
    private lateinit var naverPayAuthKeypad: NaverPayAuthKeypad
    private lateinit var appLockStyle: NaverPayAuthKeypad.Style

    @Inject
    lateinit var naverPayAuthKeypadAnalytics: NoopKeypadAuthenticator

    /**
     * Holds the lock dialog currently on screen, so showLockDialog can dismiss it before showing a
     * new one.
     */
    private var alertDialog: WelriTecAlertDialog? = null
    /**
     * Weak reference, so this checker does not keep the host activity alive; every use must handle
     * get() returning null.
     */
    private lateinit var weakActivityRef: WeakReference<AuthHost>

    private lateinit var lifecycle: Lifecycle
    private lateinit var lifecycleScope: LifecycleCoroutineScope
    private lateinit var activityResultLauncher: ActivityResultLauncher<String>
    /**
     * Seeded inside bind's coroutine and then updated by AuthStateCollector, which compares
     * against it to spot a new Authenticated state.
     */
    internal lateinit var lastAuthState: AuthState

    /**
     * Set in activate; all three callbacks must be set before any check result arrives.
     */
    private lateinit var onNotifyAppLockStatus: (UnlockResult) -> Unit
    private lateinit var onNotifyFenceScreenStatus: (PayAuthStep) -> Unit
    /**
     * activate replaces this only when given a non-null value, so an earlier widget callback
     * survives later activate calls that omit it.
     */
    private var onNotifyAppLockStatusForFlexWidget: ((UnlockResult) -> Unit)? = null

    /**
     * observer가 activity를 중복해서 등록하지 않게 하기 위한 flag
     */
    private var isActivityCallbackRegistered: Boolean = false

    /**
     * True after a successful unlock, or from bind when autoReset is false. While true and within
     * TIMEOUT_MS, checks report ReadyStep without calling the server. checkLock resets it to
     * false.
     */
    private var isFenceNotRequiredState: Boolean = false

    /**
     * 현재, AppLockChecker가 Process 상태인지 아닌지를 나타냄.
     * true 이면 checkAppLockIfInExpirationTime()이 호출되어도 아무런 처리도 하지않고 종료됨.
     */
    internal var isProcessing: Boolean = false
    private var isEnableAutoResetLastAppLockCheck = true
    /**
     * Encrypted preferences that hold only the last-check timestamp.
     */
    private val preferences by lazy {
        SecureSharedPreferenceFactory.getSharedPreferences(appContext, "AppLockChecker", "")
    }
    /**
     * Sent to the server by updateSessionKey after an unlock, and cleared after every keypad
     * activity result.
     */
    private var sessionKey: SessionKey? = null

    private lateinit var checkAppLockIfInExpirationTimeDebounced: (Unit) -> Unit

    /**
     * Must run before activate, requestDebouncedCheck or checkLock, because those use the lateinit
     * lifecycle, scope, keypad and debounced function set here.
     */
    fun bind(
        activity: AuthHost,
        webViewActivityContract: AppLinkIntentFactory,
        autoReset: Boolean = true,
        appLockStyle: NaverPayAuthKeypad.Style = NaverPayAuthKeypad.Style.DefaultStyle
    ) {
        weakActivityRef = WeakReference(activity)
        lifecycle = activity.lifecycle
        lifecycleScope = activity.lifecycleScope
        isEnableAutoResetLastAppLockCheck = autoReset
        // With auto-reset off, the first check may be skipped if a stored timestamp is still
        // within TIMEOUT_MS.
        if (!autoReset) {
            isFenceNotRequiredState = true
        }
        this.appLockStyle = appLockStyle
        naverPayAuthBiometrics = NaverPayAuthBiometrics.Builder(
            activity,
            welriTecAppInfoProvider,
            welriTecAuthInfoProvider,
            AppApiProvider.PayApp
        ).setApiPhase(apiPhaseProvider.resolvePhase()).build()
        naverPayAuthKeypad = NaverPayAuthKeypad.Builder(activity, naverPayAuthBiometrics)
            .setAnalytics(naverPayAuthKeypadAnalytics)
            .build()
        naverPayAuthKeypad.bindWebView(activity, webViewActivityContract)

        val onDebouncedCheck: (Unit) -> Unit = {
            Logger.sink.debug("Debounced - checkAppLockIfInExpirationTime()")
            checkAppLockIfInExpirationTime()
        }
        // Calls go through the debounce helper with a 600 ms delay on lifecycleScope;
        // requestDebouncedCheck is the only caller.
        checkAppLockIfInExpirationTimeDebounced =
            debounce(delayMs = 600L, coroutineScope = lifecycleScope, f = onDebouncedCheck)

        with(lifecycleScope) {
            // registerForActivityResult is called inside a created-state coroutine. For each
            // keypad result: success unlocks; FAILED_RESET_PWD shows the ready fence and ends the
            // session; any other code is reported as UnlockFailed.
            launchWhenCreated {
                activityResultLauncher =
                    activity.registerForActivityResult(AuthKeypadContract(webViewActivityContract)) { resultCode ->
                        isFenceNotRequiredState = false
                        if (resultCode == DidFinishAuthResultCode.SUCCESS.code) {
                            VibrationHelper.vibrateDefault(activity)
                            onUnlockSucceeded()
                        } else if (resultCode == DidFinishAuthResultCode.FAILED_RESET_PWD.code) {
                            lifecycleScope.launch {
                                onNotifyFenceScreenStatus.invoke(PayAuthStep.ReadyStep)
                                authSession.handleUnauthorized("AppLockChecker got result code FAILED_RESET_PWD")
                            }
                        } else {
                            notifyLockState(UnlockResult.UnlockFailed(resultCode))
                        }
                        sessionKey = null
                    }
            }
            launchWhenCreated {
                lastAuthState = authSession.currentAuthState()
                // AuthStateCollector clears the stored check time each time the state newly
                // becomes Authenticated, which forces a server check.
                authSession.authState.collect(AuthStateCollector(this@AppLockChecker))
            }
            launchWhenCreated {
                payAuthState.readyEventsState.collect(PayAuthReadyCollector(this@AppLockChecker))
            }
            launchWhenCreated {
                // These callbacks keep startedActivityCount and the pause timestamps up to date.
                weakActivityRef.get()?.application?.registerActivityLifecycleCallbacks(activityCallbacks)
            }
        }
    }

    fun activate(
        reloaded: Boolean,
        onNotifyAppLockStatus: (UnlockResult) -> Unit,
        onNotifyFenceScreenStatus: (PayAuthStep) -> Unit,
        onNotifyAppLockStatusForFlexWidget: ((UnlockResult) -> Unit)? = null
    ) {
        // Re-registers only if an earlier activate had registered. unregisterCallbacks also
        // removes the lifecycle observer, so repeated activate calls do not stack observers.
        val wasActivityCallbackRegistered = isActivityCallbackRegistered
        unregisterCallbacks()
        if (wasActivityCallbackRegistered) {
            weakActivityRef.get()?.application?.registerActivityLifecycleCallbacks(activityCallbacks)
        }
        isActivityCallbackRegistered = true
        // Seeds the count only once. A reloaded host is already started, so it counts as 1, and
        // the later onActivityStopped brings the count to 0.
        if (startedActivityCount.get() == NOT_SET) {
            startedActivityCount.set(if (reloaded) 1 else 0)
        }
        Logger.sink.debug("onActivity - activate: / $startedActivityCount")
        this.onNotifyAppLockStatus = onNotifyAppLockStatus
        this.onNotifyFenceScreenStatus = onNotifyFenceScreenStatus
        if (onNotifyAppLockStatusForFlexWidget != null) {
            this.onNotifyAppLockStatusForFlexWidget = onNotifyAppLockStatusForFlexWidget
        }
        // Adding the observer replays ON_CREATE if the lifecycle is already at least CREATED, so
        // onCreate may clear the timestamp right away.
        lifecycle.addObserver(this)
        if (reloaded && authSession.currentAuthState() is AuthState.Authenticated) {
            requestDebouncedCheck()
        }
    }

    /**
     * Does nothing unless pay auth is ready and the session is Authenticated; this is the gate for
     * every debounced check.
     */
    fun requestDebouncedCheck() {
        if (payAuthState.readyStateFlow.value) {
            if(authSession.currentAuthState() is AuthState.Authenticated){
                checkAppLockIfInExpirationTimeDebounced.invoke(Unit)
            }
        }
    }

    /**
     * Clears the processing flag and checks at once, bypassing both the in-progress guard and the
     * debounce.
     */
    fun resetAndCheck() {
        isProcessing = false
        checkAppLockIfInExpirationTime()
    }

    private fun checkAppLockIfInExpirationTime() {
        if (!isProcessing) {
            // Goes to the server when no recent unlock applies or the window has expired. The
            // scope check skips the call if bind never ran.
            if (!isFenceNotRequiredState || hasPassedExpirationTime()) {
                if (::lifecycleScope.isInitialized) {
                    checkLock()
                }
            } else {
                // Within the window, the unlock is treated as still valid. Storing the time again
                // extends the window from now.
                onNotifyFenceScreenStatus.invoke(PayAuthStep.ReadyStep)
                storeLastAppLockCheckTime()
                onNotifyAppLockStatusForFlexWidget?.invoke(UnlockResult.UnlockCancelled)
            }
        }
    }

    fun checkLock(): Job {
        val job = lifecycleScope.launch {
            isFenceNotRequiredState = false
            isProcessing = true
            // A fresh random salt for each request. It is sent RSA-encrypted, and the server must
            // echo it back inside its hash.
            val salt = UUID.randomUUID().toString()
            val checkLockV2 = kotlin.runCatching { payAuthRepo.checkLockV2(CheckLockV2Salt(RsaEncryptor.encrypt(salt))) }
                .onFailure { e ->
                    Logger.sink.error(
                        "Failed to check lock: $e"
                    )
                }
                .getOrNull()

            if (checkLockV2 != null) {
                // 서버 응답 값이 salt와 잠금 여부로 만든 해시와 일치해야 유효한 응답으로 본다.
                val hash = "$salt:${checkLockV2.isPayAppLockValue}"
                // For example, with salt "abc" and a reply of false, secretValue must equal the
                // SHA-256 hex of "abc:false"; any mismatch counts as invalid.
                val isValid = DigestUtil.sha256Hex(hash) == checkLockV2.secretValue

                // Unlocks only on a verified "not locked" reply. A locked reply, a hash mismatch,
                // or a failed request (null) all go to lockApp.
                if (isValid && !checkLockV2.isPayAppLockValue) {
                    onUnlockSucceeded()
                } else {
                    if (!isValid) {
                        Logger.sink.error(
                            "Failed to validate check-lock-v2: $salt / ${checkLockV2.secretValue} / ${checkLockV2.isPayAppLockValue}"
                        )
                    }
                    lockApp()
                }
            } else {
                Logger.sink.warn("`checkLockV2` is null. Assuming app is locked." )
                lockApp()
            }
        }
        return job
    }

    /**
     * Safe to call repeatedly: the flag stops a second removal, and it always ends false.
     */
    fun unregisterCallbacks() {
        if (isActivityCallbackRegistered) {
            lifecycle.removeObserver(this)
            weakActivityRef.get()?.application?.unregisterActivityLifecycleCallbacks(activityCallbacks)
        }
        isActivityCallbackRegistered = false
    }

    /**
     * Removing the timestamp makes hasPassedExpirationTime true, so the next allowed check goes to
     * the server.
     */
    fun clearAndRecheck() {
        clearLastAppLockCheck()
        requestDebouncedCheck()
    }

    /**
     * Sends UnlockSuccess and DoneStep to the listeners, then opens the keypad. isProcessing stays
     * true until the keypad outcome resets it.
     */
    private fun lockApp() {
        onNotifyAppLockStatus.invoke(UnlockResult.UnlockSuccess)
        onNotifyFenceScreenStatus.invoke(PayAuthStep.DoneStep)
        tryUnlock()
    }

    inner class ActivityLifecycleObserver : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            Logger.sink.debug("onActivityCreated: $activity / $startedActivityCount")
        }

        /**
         * Counts started activities across the whole application, not just the bound host.
         */
        override fun onActivityStarted(activity: Activity) {
            startedActivityCount.incrementAndGet()
            Logger.sink.debug("onActivityStarted: $activity / $startedActivityCount")
        }

        override fun onActivityResumed(activity: Activity) {
            Logger.sink.debug("onActivityResumed: $activity / $startedActivityCount")
        }

        override fun onActivityPaused(activity: Activity) {
            // While unlocked, each pause refreshes the timestamp, so the window runs from the last
            // time the app was paused.
            if (isFenceNotRequiredState) {
                storeLastAppLockCheckTime()
            }

            Logger.sink.debug("onActivityPaused: $activity / $startedActivityCount")
        }

        override fun onActivityStopped(activity: Activity) {
            startedActivityCount.decrementAndGet()
            Logger.sink.debug("onActivityStopped: $activity / $startedActivityCount")

            // When the bound activity stops and no app activity remains started, the fence goes to
            // DoneStep. The isInitialized check covers stops that happen before activate.
            if (weakActivityRef.get() == activity && startedActivityCount.get() <= 0) {
                if (this@AppLockChecker::onNotifyFenceScreenStatus.isInitialized) {
                    onNotifyFenceScreenStatus.invoke(PayAuthStep.DoneStep)
                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }

        override fun onActivityDestroyed(activity: Activity) {
            Logger.sink.debug("onActivityDestroyed: $activity / $startedActivityCount")
            // Stops the callbacks once the bound activity is destroyed.
            if (weakActivityRef.get() == activity) {
                activity.application?.unregisterActivityLifecycleCallbacks(activityCallbacks)
            }
        }
    }

    private fun hasPassedExpirationTime(): Boolean {
        Logger.sink.debug("hasPassedExpirationTime: $lastAppLockCheck")
        // A missing timestamp reads as 0, so the gap is the whole epoch time and counts as
        // expired. If the last check was at 1,000,000 and now is 1,050,000, the gap is 50,000, not
        // above 60,000, so the answer is false.
        return TIMEOUT_MS < (System.currentTimeMillis() - lastAppLockCheck)
    }

    private fun showLockDialog() {
        val activity = weakActivityRef.get()
        // Does nothing when the host is gone or finishing, because a dialog cannot be attached to
        // it.
        if (activity == null || activity.isFinishing) return

        dismissLockDialog()

        // Shown only while the session is not Unauthenticated. It cannot be cancelled: Finish
        // closes the activity, and Retry runs clearAndRecheck.
        if (authSession.currentAuthState() !is AuthState.Unauthenticated) {
            alertDialog = WelriTecAlertDialog(activity)
                .setTitle(R.string.app_lock_dialog_title)
                .setMessage(R.string.app_lock_dialog_message)
                .setCancelable(false)
                .setPositiveButton(R.string.app_lock_dialog_finish) { _, _ ->
                        activity.finish()
                }
                .setNegativeButton(R.string.app_lock_dialog_retry) { _, _ ->
                        clearAndRecheck()
                }
                .show()
        }
    }

    private fun dismissLockDialog() {
        alertDialog?.dismiss()
        alertDialog = null
    }

    /**
     * Clears processing. A cancelled result also returns the fence to ReadyStep before the
     * listener hears the state.
     */
    private fun notifyLockState(appLockState: UnlockResult) {
        isProcessing = false
        if (appLockState == UnlockResult.UnlockCancelled) {
            onNotifyFenceScreenStatus.invoke(PayAuthStep.ReadyStep)
        }
        onNotifyAppLockStatus.invoke(appLockState)
    }

    private fun onUnlockSucceeded() {
        // Starts the unlocked window: the flag and the timestamp together let checks within
        // TIMEOUT_MS skip the server.
        isFenceNotRequiredState = true
        isProcessing = false
        storeLastAppLockCheckTime()
        updateSessionKey()
        onNotifyFenceScreenStatus.invoke(PayAuthStep.ReadyStep)
        onNotifyAppLockStatus.invoke(UnlockResult.UnlockCancelled)
    }

    /**
     * Backed by secure preferences, so the value outlives the process. When the key is absent it
     * reads as 0.
     */
    private var lastAppLockCheck: Long
        get() {
            return preferences.getLong(
                KEY_LAST_APP_LOCK_CHECK,
                0
            )
        }
        private set(value) = preferences.edit { putLong(KEY_LAST_APP_LOCK_CHECK, value) }
    /**
     * NOT_SET until activate seeds it; the activity callbacks then move it up and down.
     */
    private var startedActivityCount: AtomicInteger = AtomicInteger(NOT_SET)

    private val activityCallbacks = ActivityLifecycleObserver()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // With auto-reset on, each creation of the observed lifecycle forces the next check to
        // reach the server.
        if (isEnableAutoResetLastAppLockCheck) {
            clearLastAppLockCheck()
        }
    }

    private fun storeLastAppLockCheckTime() {
        lastAppLockCheck = System.currentTimeMillis()
        Logger.sink.debug("storeLastAppLockCheckTimer()")
    }

    private fun tryUnlock() {
        val activity = weakActivityRef.get()

        // No host means no keypad can be shown, so processing is released and the check ends
        // without a result.
        if (activity == null) {
            Logger.sink.debug("AppLockChecker: weakActivityRef.get() is null")
            isProcessing = false
            return
        }

        naverPayAuthKeypad.tryAppUnlock(
            supportFragmentManager = activity.supportFragmentManager,
            safeArgsHost = activity,
            loadOption =
                JalsaNoOption(
                    onGetCookieValue = payCookieProvider.reader,
                    onSetCookieValue = payCookieProvider.writer
                ),
            useCommonThemeAndTitle = appLockStyle,
            onSuccess = { _ ->
                isProcessing = false
                VibrationHelper.vibrateDefault(activity)
                onUnlockSucceeded()
            },
            onFailure = { reason ->
                isProcessing = false
                when (reason) {
                    is JalsaNoFailure.NetworkError -> {
                        // A network failure offers a retry dialog instead of reporting a lock
                        // state.
                        showLockDialog()
                    }
                    is JalsaNoFailure.FailedResetPwd -> lifecycleScope.launch {
                        onNotifyFenceScreenStatus.invoke(PayAuthStep.ReadyStep)
                        authSession.handleUnauthorized("AppLockChecker::tryUnlock got NotGranted (FailedResetPwd)")
                    }
                    is JalsaNoFailure.UserCancled -> {
                        // A user cancel reports DoneStep and UnlockFailed with USER_CANCEL
                        // directly, without going through notifyLockState.
                        onNotifyFenceScreenStatus.invoke(PayAuthStep.DoneStep)
                        onNotifyAppLockStatus.invoke(UnlockResult.UnlockFailed(DidFinishAuthResultCode.USER_CANCEL.code))
                    }
                    else -> {
                        notifyLockState(
                            UnlockResult.UnlockFailed(resultCode = DidFinishAuthResultCode.UNKNOWN.code)
                        )
                    }
                }
            },
        )
    }

    private fun updateSessionKey() {
        // Does nothing unless a session key is held. Failures, whether thrown or unsuccessful, are
        // only logged and do not affect the unlock.
        val key = sessionKey ?: return

        lifecycleScope.launch {
            val result = runCatching {
                payAuthRepo.updateSessionKey(SessionKeyForUpdate(key.sessionKey, SessionKeyForUpdate.CHECK_TYPE))
            }.getOrNull()
            if (result == null || !result.isSuccess()) {
                Logger.sink.warn( "Failed to updateSessionKey")
            } else {
                Logger.sink.debug("Succeed to updateSessionKey")
            }
        }
    }

    /**
     * Internal so AuthStateCollector can force the next check to reach the server.
     */
    internal fun clearLastAppLockCheck() {
        val editor = preferences.edit()

        editor.remove(KEY_LAST_APP_LOCK_CHECK)

        editor.apply()
    }

    companion object {
        const val NOT_SET: Int = -1
        const val KEY_LAST_APP_LOCK_CHECK: String = "key_last_app_lock_check"

        /**
         * App Lock Check API 호출 여부를 판단할 만료시간 (밀리세컨드) / 1 min
         * 1분 동안 서버 API를 통해 AppLock status를 조회하지 않음
         */
        const val TIMEOUT_MS: Int = 60000
    }
}
