/*
 * Runs the app's main screen by wiring injected auth, app-lock, security-check and routing helpers
 * in onCreate, then handing their flows to collector objects that receive this activity. Startup
 * runs the pay-auth check with three callbacks: the allowed callback starts the minimum-version
 * watch, and the activated callback puts the tagged "MainFragment" in place once routing shows
 * content and login is not required. A fence view covers the content according to the steps the
 * app-lock checker reports, and each change also updates the UI-ready state. Login requests are
 * guarded by a flag and a stored job, so a new intent can cancel the pending login and restart it.
 */
package com.pririnor.payapp

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnAttach
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.pririnor.payapp.common.analytics.pelralin.domain.AppsFlyerEvent
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator
import com.pririnor.payapp.common.app.policy.AgePolicyResolver
import com.pririnor.payapp.common.app.toast.StackableToastHost
import com.pririnor.payapp.common.brightness.ScreenFullBrightnessHost
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.common.extension.restartApp
import com.pririnor.payapp.common.preferences.CommonPreferencesRepository
import com.pririnor.payapp.common.preferences.OneDeviceVerifiedStatusStorage
import com.pririnor.payapp.common.push.PopupTypePushHandler
import com.pririnor.payapp.common.secure.CaptureBlockerHost
import com.pririnor.welritec.auth.keypad.web.DidFinishAuthResultCode
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.auth.LogoutMonitor
import com.pririnor.payapp.core.util.debounce
import com.pririnor.payapp.feature.lens.ui.MpmPaymentLauncher
import com.pririnor.payapp.feature.jalsano.core.di.PayAuthState
import com.pririnor.payapp.feature.jalsano.lock.AppLockChecker
import com.pririnor.payapp.feature.jalsano.lock.PayAuthChecker
import com.pririnor.payapp.feature.jalsano.lock.PayAuthStep
import com.pririnor.payapp.feature.jalsano.lock.UnlockResult
import com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.webview.WebViewActivity
import com.pririnor.payapp.feature.webview.base.ui.MenuVisibility
import com.pririnor.payapp.feature.webview.base.ui.DeviceInfoProvider
import com.pririnor.payapp.feature.webview.base.ui.AuthSessionInfoProvider
import com.pririnor.payapp.feature.intro.ui.PhonePermissionRationaleFragment
import com.pririnor.payapp.notice.SystemNoticeFragment
import com.pririnor.payapp.thirdparty.mss.MssChecker
import com.pririnor.payapp.thirdparty.mss.MssState
import com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusChecker
import com.pririnor.payapp.wear.WearUserStatusStore
import com.pririnor.welritec.auth.bio.NaverPayAuthBiometrics
import com.pririnor.welritec.auth.keypad.authenticator.AppLinkIntentFactory
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.core.extension.launchWhenResumed
import com.pririnor.welritec.core.extension.launchWhenStarted
import com.pririnor.welritec.core.support.AppApiProvider
import com.pririnor.payapp.core.support.AppTerminator
import com.pririnor.payapp.firebase.fcm.CustomPushNotifier
import com.pririnor.payapp.common.appconfig.AppConfigStore
import app.auth.AuthBiometricsProvider
import app.auth.NoopKeypadAuthenticator
import app.di.factory.DispatcherProvider
import app.di.providers.PayAppCountryMediator
import app.event.PaymentEvent
import app.http3.WebStorageProvider
import app.info.AppInfo2
import app.state.ReadyStateHolder
import app.apiroute.ApiPhaseResolver
import app.analytics2.Analytics
import app.binding2.ActivityMainBinding
import app.binding2.MainFenceLayoutBinding
import auth.keypad.NaverPayAuthKeypad
import auth.session2.AuthState
import auth.session2.isAuthenticated
import datalayer.DataLayerManager
import di.provider.ActivityViewProvider
import fragment.dismissAll
import logging.Logger
import layout.setupEdgeToEdge
import permission.PermissionPreferences
import vaccine.store.DialogLauncher
import vaccine.store.VaccineRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Exposes the biometrics and keypad objects built in onCreate and the status bar view from the
 * binding, so these overrides must not be read before onCreate has assigned them.
 */
@AndroidEntryPoint
class MainActivity : MainActivityBase(), AuthBiometricsProvider, ActivityViewProvider {

    @Inject
    lateinit var stackableToastHost: StackableToastHost
    @Inject
    lateinit var logoutMonitor: LogoutMonitor
    @Inject
    lateinit var customPushNotifier: CustomPushNotifier
    @Inject
    lateinit var featureNavigator: FeatureNavigator
    @Inject
    lateinit var agePolicyResolver: AgePolicyResolver
    @Inject
    lateinit var payAppCountryMediator: PayAppCountryMediator

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var binding: ActivityMainBinding
    /**
     * Bound from the header include's root, so the fence screen lives inside the header layout
     * rather than as a separate child of the main content.
     */
    private lateinit var bindingFence: MainFenceLayoutBinding

    /**
     * Wraps the min-version check in the project's debounce helper with a 400 ms window on
     * lifecycleScope; the wrapped check reads minVersionAlertNeeded when it runs, so the flag must
     * be set before this is invoked.
     */
    internal val debouncedMinVersionAlert: (Unit) -> Unit = debounce(400L, lifecycleScope){
        Logger.sink.info("Debounced - alertMinVersionErrorIfNeeds($minVersionAlertNeeded)")
        alertMinVersionErrorIfNeeds()
    }

    /**
     * This class only reads it; only a true value lets alertMinVersionErrorIfNeeds show the
     * blocking dialog.
     */
    internal var minVersionAlertNeeded = false
    /**
     * When true, handleAppActivated shows the main fragment even if one is already attached, then
     * clears the flag so it applies to a single activation.
     */
    internal var appActivationPending: Boolean = false
    /**
     * Passed to showMainFragment on the next qualifying activation and then cleared, so a forced
     * replace happens once.
     */
    internal var forceReplaceFragment: Boolean = false
    internal var cachedInteger: Int? = null

    internal var isFirstLaunch = true

    /**
     * Stops requestLogin from starting a second login while one is running; cleared when the login
     * call returns and by onNewIntent before the flow restarts.
     */
    private var loginInProgress = false
    /**
     * Chooses between the manual and the plain login analytics event on activation, and is cleared
     * there.
     */
    internal var manualLogin = false

    /**
     * Holds the latest requestLogin job so restartLoginFlow can cancel it before starting another.
     */
    private var loginJob: Job? = null

    @Inject lateinit var authSession: AuthSession
    @Inject lateinit var sceneRouter: SceneRouter
    @Inject lateinit var captureBlockerHost: CaptureBlockerHost
    @Inject lateinit var screenFullBrightnessHost: ScreenFullBrightnessHost
    @Inject lateinit var mssChecker: MssChecker
    @Inject lateinit var antivirusChecker: AntivirusChecker
    @Inject lateinit var vaccineInfoProvider: VaccineRepository
    @Inject lateinit var paymentInMemoryRepository: PaymentInMemoryRepository
    @Inject lateinit var paymentPreferencesRepository: PaymentPreferencesRepository
    @Inject lateinit var bankAccountCache: PaymentAccountCoordinator
    @Inject lateinit var commonPreferencesRepository: CommonPreferencesRepository
    @Inject lateinit var appConfigProvider: AppConfigStore
    @Inject lateinit var appUiReadyProvider: ReadyStateHolder
    @Inject lateinit var welriTecAppInfoProvider: DeviceInfoProvider
    @Inject lateinit var welriTecAuthInfoProvider: AuthSessionInfoProvider
    @Inject lateinit var welriTecApiPhaseProvider: ApiPhaseResolver
    @Inject lateinit var payCookieProvider: WebStorageProvider
    @Inject lateinit var coreAppConfig: AppInfo2
    /**
     * Not injected: assigned in onCreate from the builder, and the keypad below is built from it.
     */
    override lateinit var naverPayAuthBiometrics: NaverPayAuthBiometrics
    override lateinit var naverPayAuthKeypad: NaverPayAuthKeypad

    @Inject lateinit var naverPayAuthKeypadAnalytics: NoopKeypadAuthenticator
    @Inject lateinit var payAuthChecker: PayAuthChecker
    @Inject lateinit var payAuthState: PayAuthState
    @Inject lateinit var appLockChecker: AppLockChecker
    @Inject lateinit var oneDeviceVerifiedStatusStorage: OneDeviceVerifiedStatusStorage
    @Inject lateinit var userStatusStore: WearUserStatusStore
    @Inject lateinit var appTerminator: AppTerminator
    @Inject lateinit var dispatcherProvider: DispatcherProvider
    @Inject lateinit var dataLayerManager: DataLayerManager

    @Inject lateinit var vaccineLauncher: DialogLauncher
    @Inject lateinit var paymentEventBus: PaymentEventBus
    @Inject lateinit var welriTecMpmInitializer: MpmPaymentLauncher

    /**
     * Given only to payAuthChecker.startCheck; unlike webCallback, its intents also ask the web
     * view to log out when closed and disable forced going back.
     */
    private val webLoginCallback = object : AppLinkIntentFactory {
        override fun extractTargetUrl(intent: Intent?): String {
            return intent?.getStringExtra("RESULT_SECRET").orEmpty()
        }

        override fun extractReferrer(intent: Intent?): String {
            return intent?.getStringExtra("RESULT_KEY").orEmpty()
        }

        override fun createIntent(url: String): Intent {
            // Every intent this callback builds opens WebViewActivity as no new window.
            return Intent().apply {
                setClass(this@MainActivity, WebViewActivity::class.java)
                data = Uri.parse(url)
                putExtra("param_is_new_window", false)
                putExtra("param_menu_visibility", MenuVisibility.Always)
                putExtra("param_use_pay_auth", false)
                putExtra("param_logout_when_close", true)
                putExtra("param_is_force_can_goback", false)
            }
        }
    }

    /**
     * Shared by the app-lock checker and the keypad's web view binding, with the same window and
     * menu settings as the login callback.
     */
    private val webCallback = object : AppLinkIntentFactory {
        override fun extractTargetUrl(intent: Intent?): String {
            return intent?.getStringExtra("RESULT_SECRET").orEmpty()
        }

        override fun extractReferrer(intent: Intent?): String {
            return intent?.getStringExtra("RESULT_KEY").orEmpty()
        }

        override fun createIntent(url: String): Intent {
            return Intent().apply {
                setClass(this@MainActivity, WebViewActivity::class.java)
                data = Uri.parse(url)
                putExtra("param_is_new_window", false)
                putExtra("param_menu_visibility", MenuVisibility.Always)
                putExtra("param_use_pay_auth", false)
            }
        }
    }

    /**
     * Uses the same "MainFragment" tag that showMainFragment adds with, so the two tags must stay
     * identical.
     */
    private fun hasMainFragment(): Boolean =
        supportFragmentManager.findFragmentByTag("MainFragment") != null

    public override val statusBarView: View
        get() = binding.statusBar

    /**
     * Step order matters here: the bindings exist before setContentView and the fence insets, the
     * biometrics object is built before the keypad that wraps it, and the checkers receive their
     * callbacks before the observers start collecting.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.sink.info("MainActivity.onCreate(): ${getString(R.string.resource_local_development_notice)}")

        // Only a recreation from saved state runs dismissAll, before any new dialogs or checkers
        // are bound.
        if (savedInstanceState != null) {
            dismissAll()
        }

        // Reset before observeAppTerminatorState begins collecting the terminated flow later in
        // this method.
        appTerminator.reset()
        firebaseAnalytics = Firebase.analytics

        binding = ActivityMainBinding.inflate(layoutInflater)
        bindingFence = MainFenceLayoutBinding.bind(binding.headerBinding.root)

        // The shortcut update runs only once the activity reaches started, so it runs after
        // onCreate has finished.
        installShortcuts()

        setContentView(binding.root)
        window.setupEdgeToEdge(
            rootLayout = binding.root,
            statusBarLayout = binding.statusBar,
            rootTopViewWithElevationToCoverStatusBar = binding.divider,
            isLightStatusBar = true
        )

        // Needs bindingFence from above; the margins themselves are set only when the fence view
        // attaches.
        applyFenceInsets()
        antivirusChecker.bind(this)
        screenFullBrightnessHost.bind(this)
        captureBlockerHost.bind(this)

        // The API phase is resolved once here and fixed into the built object.
        naverPayAuthBiometrics = NaverPayAuthBiometrics.Builder(
            this,
            welriTecAppInfoProvider,
            welriTecAuthInfoProvider,
            AppApiProvider.PayApp
        ).setApiPhase(welriTecApiPhaseProvider.resolvePhase()).build()

        naverPayAuthKeypad = NaverPayAuthKeypad.Builder(this, naverPayAuthBiometrics)
            .setAnalytics(naverPayAuthKeypadAnalytics)
            .build()

        // Registered under the key "MainActivity"; before a logout, every keypad alert shown
        // through this activity's fragment manager is dismissed.
        logoutMonitor.registerBeforeLogout("MainActivity") {
            Logger.sink.info("MainActivity: LogoutMonitor.invoke()[MainActivity]")
            naverPayAuthKeypad.dismissAllAlerts(supportFragmentManager)
        }

        // Starts the checker with the login callback before initializeScreen calls checkAndHandle
        // on it.
        payAuthChecker.startCheck(this, webLoginCallback)
        appLockChecker.bind(this, webCallback)
        naverPayAuthKeypad.bindWebView(this, webCallback)
        welriTecMpmInitializer.launch(this, payAuthChecker)
        observeAuthSession()

        Analytics.sendScreenView("MAIN")
        observeAuthNavEvent()
        // Passes whether this is a recreation, which activateAppLockChecker forwards to the lock
        // checker.
        initializeScreen(savedInstanceState != null)
        observeRoutingState()
        // The routing collector was launched just above but is started-gated, so it first sees
        // router state after the activity starts.
        sceneRouter.bind(this, savedInstanceState)
        observeMssState()
        mssChecker.bind(this)
        observeAntivirusState()
        observeAppTerminatorState()

        // On Android 12 and later the system splash view is removed as soon as its exit begins, so
        // no exit animation plays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen.setOnExitAnimationListener { splashScreenView ->
                splashScreenView.remove()
            }
        }

        PopupTypePushHandler(this, lifecycleScope, customPushNotifier).start()
    }

    /**
     * In-memory payment state and navigator state are cleared before super.onDestroy, while the
     * injected objects are still in use by this activity.
     */
    override fun onDestroy() {
        paymentInMemoryRepository.resetState()
        featureNavigator.clear()
        featureNavigator.release()
        super.onDestroy()
    }

    /**
     * Without a finished permission rationale the rationale screen is shown and the login flow is
     * left untouched; otherwise loginInProgress is cleared first so the restarted requestLogin is
     * not skipped by an earlier unfinished request.
     */
    protected override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.sink.info("onNewIntent")
        if (!PermissionPreferences.isRationaleDone(this)) {
            showPhonePermissionRationale()
            return
        }
        loginInProgress = false
        restartLoginFlow()
    }

    private fun initializeScreen(isRecreated: Boolean) {
        startPayAuthCheck()
        activateAppLockChecker(isRecreated)
    }

    /**
     * Called from initializeScreen and again from restartLoginFlow; its third callback is the only
     * path into handleAppActivated.
     */
    fun startPayAuthCheck() {
        payAuthChecker.checkAndHandle({
            Logger.sink.info("앱실행 가능")
            checkMinVersion()
        }, { code ->
            if (code == DidFinishAuthResultCode.FAILED_VERIFICATION_OF_SECRET.code) {
                Logger.sink.error("앱실행 불가: $code")
                requestLogout("MainActivity is not allowed to launch. (msg = $code)")
            } else {
                Logger.sink.debug("[MainActivity] onNotAllowedAppLaunch called: code[$code]")
            }
        }, { handleAppActivated() })
    }

    private fun observeAuthSession() {
        launchWhenStarted {
            authSession.authStateFlow().collect(AuthSessionCollector(this@MainActivity))
        }
    }

    /**
     * launchWhenCreated lets navigation events be collected from creation on, earlier than the
     * started-gated observers.
     */
    private fun observeAuthNavEvent() {
        lifecycleScope.launchWhenCreated {
            authSession.navEventFlow.collect(AuthNavEventCollector)
        }
    }

    /**
     * ReadyStep sets hideFence to true and DoneStep to false; for example ReadyStep makes the
     * fence gone and passes true as the ready value.
     */
    fun showFenceScreenState(fenceScreenState: PayAuthStep){
        Logger.sink.info("showFenceScreenState: $fenceScreenState")
        val hideFence = when (fenceScreenState) {
            PayAuthStep.ReadyStep -> true
            PayAuthStep.DoneStep -> false
        }
        val fenceView = bindingFence.fenceScreen
        fenceView.isGone = hideFence
        // Both branches receive the same flag; only the mss state decides whether setReady or
        // setReadyQuietly is used.
        if(mssChecker.getStateFlow().value == MssState.Safe) {
            appUiReadyProvider.setReady(hideFence)
        } else {
            appUiReadyProvider.setReadyQuietly(hideFence)
        }
    }

    /**
     * combine emits only after both flows have produced a first value, then again whenever either
     * changes, passing the merged value to the collector.
     */
    private fun observeMssState() = launchWhenStarted {
        combine(
            mssChecker.getStateFlow(),
            payAuthState.readyStateFlow,
            MssStateReadyCombiner()
        ).collect(MainActivityMssStateCollector(this@MainActivity))
    }

    /**
     * Sets up two combined watches: one from started on over pay-auth readiness, auth state and
     * antivirus state, and one from resumed on over pay-auth readiness, UI readiness and mss
     * state; neither emits until all of its flows have produced a value.
     */
    private fun observeAntivirusState() {
        launchWhenStarted {
            combine(
                payAuthState.readyStateFlow,
                authSession.authStateFlow(),
                antivirusChecker.state,
                AntivirusStateCombiner(),
            ).collect(AntivirusStateCollector(this@MainActivity))
        }

        launchWhenResumed {
            combine(
                payAuthState.readyStateFlow,
                appUiReadyProvider.getReadyState(),
                mssChecker.getStateFlow(),
                AntivirusFlagCombiner(),
            ).collect(AntivirusCheckCollector(this@MainActivity))
        }
    }

    private fun observeAppTerminatorState(): Job = launchWhenResumed {
        appTerminator.terminated.collect(AppTerminatedCollector(this@MainActivity))
    }

    private fun observeRoutingState(): Job = launchWhenStarted {
        sceneRouter.state.collect(RoutingStateCollector(this@MainActivity))
    }

    /**
     * Returns quietly when no tagged fragment exists; commitNow makes hasMainFragment report false
     * right after this returns.
     */
    internal fun removeMainFragment() {
        val mainFragment: Fragment = supportFragmentManager.findFragmentByTag("MainFragment") ?: return
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.remove(mainFragment)
        fragmentTransaction.commitNow()
    }

    /**
     * Example: with router state Content, appActivationPending false and a main fragment attached,
     * nothing happens; with the flag true, the login event is sent and the fragment is replaced
     * only if forceReplaceFragment is set.
     */
    private fun handleAppActivated() {
        // A required login wins over routing state: the main fragment is dropped and no login
        // event is sent.
        if (authSession.isLoginRequired()) {
            removeMainFragment()
            return
        }

        val currentRouteState = sceneRouter.state.value
        if (currentRouteState is SceneRouter.SceneState.Content && (appActivationPending || !hasMainFragment())) {
            appActivationPending = false
            if (manualLogin) {
                Analytics.sendAppsFlyerEvent(AppsFlyerEvent.AF_LOGIN_MANUAL)
            } else {
                Analytics.sendAppsFlyerEvent(AppsFlyerEvent.AF_LOGIN)
            }
            manualLogin = false
            // forceReplaceFragment is read here before being cleared on the next line.
            showMainFragment(forceReplaceFragment)
            forceReplaceFragment = false
            // The device-status clear and the user status sync run after the fragment has been
            // committed, without holding up the UI.
            lifecycleScope.launch {
                oneDeviceVerifiedStatusStorage.clear()
                userStatusStore.syncUserStatus()
            }
        }
    }

    /**
     * commitNow makes the tagged fragment visible to hasMainFragment at once; with forceReplace
     * false and a fragment already attached, nothing changes.
     */
    private fun showMainFragment(forceReplace: Boolean) {
        if (forceReplace || !hasMainFragment()) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.main_content, MainFragment.create(), "MainFragment")
            fragmentTransaction.commitNow()
        }
    }

    /**
     * The fence is set to ReadyStep and the pay-auth and app-lock state is reset before the
     * rationale fragment replaces the main content; this commit is asynchronous, unlike the main
     * fragment's commitNow.
     */
    internal fun showPhonePermissionRationale() {
        showFenceScreenState(PayAuthStep.ReadyStep)
        resetUiState()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.main_content,
            PhonePermissionRationaleFragment.newInstance(),
            "PhonePermissionRationaleFragment"
        )
        fragmentTransaction.commit()
    }

    /**
     * Follows the same fence and reset steps as the permission rationale before replacing the main
     * content with the notice.
     */
    internal fun showSystemNotice() {
        showFenceScreenState(PayAuthStep.ReadyStep)
        resetUiState()
        val fragmentTransaction = supportFragmentManager.beginTransaction(
        )

        fragmentTransaction.replace(
            R.id.main_content,
            SystemNoticeFragment.newInstance(),
            "SystemNoticeFragment"
        )
        fragmentTransaction.commit()
    }

    /**
     * Each call launches a new collector from started on, and MinVersionCollector receives every
     * config state emission.
     */
    private fun checkMinVersion() {
        lifecycleScope.launchWhenStarted {
            appConfigProvider.stateFlow
                .collect(MinVersionCollector(this@MainActivity))
        }
    }

    /**
     * The flag is checked on the UI thread when the debounced call runs, so a flag cleared within
     * the 400 ms window shows nothing; the dialog cannot be cancelled, and its button restarts the
     * app.
     */
    private fun alertMinVersionErrorIfNeeds() {
        runOnUiThread {
            if (!minVersionAlertNeeded)
                return@runOnUiThread

            WelriTecAlertDialog(this)
                .setTitle(R.string.payapp_alert_min_version_title)
                .setMessage(R.string.payapp_alert_min_version_message)
                .setCancelable(false)
                .setPositiveButton(R.string.payapp_alert_button_positive) { _, _ ->
                    restartApp(this@MainActivity)
                }.show()
        }
    }

    /**
     * Runs in lifecycleScope, so the logout request is cancelled if the activity is destroyed
     * before it completes.
     */
    private fun requestLogout(cause: String): Job {
        return lifecycleScope.launch {
            authSession.requestLogout(cause)
        }
    }

    fun installShortcuts() {
        lifecycleScope.launchWhenStarted {
            QuickMenuFactory().updateShortcuts(this@MainActivity)
        }
    }

    /**
     * The flag is checked and set inside the coroutine, so a call made while another login is
     * still suspended returns without doing anything.
     */
    internal fun requestLogin(): Job {
        return lifecycleScope.launch {
            if (loginInProgress) {
                return@launch
            }

            loginInProgress = true

            val log = Logger.sink
            log.info("MainActivity - requestLogin")

            // The onboarding login event is sent only when the rationale can be skipped and the
            // user is not yet authenticated.
            if (PermissionPreferences.isRationaleSkippable(this@MainActivity) && !authSession.currentAuthState().isAuthenticated()) {
                log.info("Analytics: send lcs onboardingLogin")
                Analytics.sendLcsEvent(LcsCode.onboardingLogin, "etcs")
            }

            val result = authSession.requestLogin(this@MainActivity)
            loginInProgress = false

            // An Unauthenticated result closes the activity; any other result counts as a
            // completed login.
            if (result is AuthState.Unauthenticated) {
                finish()
            } else {
                Analytics.sendAppsFlyerEvent(AppsFlyerEvent.AF_LOGIN_COMPLETE)
            }
        }
    }

    /**
     * Cancels the previous login job, starts a new one, and reruns the pay-auth check so
     * activation is evaluated again.
     */
    internal fun restartLoginFlow() {
        loginJob?.cancel()
        loginJob = requestLogin() // whole process restart
        startPayAuthCheck()
    }

    /**
     * Used before a notice or rationale replaces the main content, so that neither the pay-auth
     * check nor the lock screen covers it.
     */
    fun resetUiState() {
        refreshPayAuth()
        resetAppLock()
    }

    private fun refreshPayAuth() {
        payAuthChecker.refresh()
    }

    private fun resetAppLock() {
        appLockChecker.unregisterCallbacks()
    }

    /**
     * Unlock results are turned into payment events; failure codes either finish the activity,
     * trigger a logout, are ignored (CANCEL and COMPLETED_RESET_PWD), or, for any other code,
     * clear the checker and check again.
     */
    private fun activateAppLockChecker(isRecreated: Boolean) {
        Logger.sink.info("activateAppLockChecker($isRecreated): MainActivity")
        appLockChecker.activate(isRecreated, { appLockStatus ->
            when (appLockStatus) {
                UnlockResult.UnlockCancelled -> {
                    Logger.sink.info("앱잠금 해제됨")
                    paymentEventBus.produceEvent(lifecycleScope, PaymentEvent.AppUnlocked)
                }
                UnlockResult.UnlockSuccess -> {
                    Logger.sink.info("현재 앱잠금 상태임")
                    paymentEventBus.produceEvent(lifecycleScope, PaymentEvent.AppLocked)
                }
                is UnlockResult.UnlockFailed -> {
                    Logger.sink.error("현재 앱잠금 해제 실패(${appLockStatus}.resultCode)")
                    // Example: USER_CANCEL finishes the activity, while an unlisted code such as a
                    // verification error goes to clearAndRecheck.
                    when (appLockStatus.resultCode) {
                        DidFinishAuthResultCode.USER_CANCEL.code -> {
                            finish()
                        }
                        DidFinishAuthResultCode.FAILED_RESET_PWD.code -> {
                            requestLogout("MainActivity appLockChecker got FAILED_RESET_PWD")
                        }
                        DidFinishAuthResultCode.CANCEL.code -> {}
                        DidFinishAuthResultCode.COMPLETED_RESET_PWD.code -> {}
                        else -> {
                            appLockChecker.clearAndRecheck()
                        }
                    }
                }
            }
        }, onNotifyFenceScreenStatus = { fenceScreenState ->
            showFenceScreenState(fenceScreenState)
        })
    }

    /**
     * Negative margins let the fence extend past its parent over the system bars; for example a 72
     * px top inset and a 48 px bottom inset give margins of -72 and -48.
     */
    fun applyFenceInsets() {
        val params = bindingFence.fenceScreen.layoutParams
            ?: ConstraintLayout.LayoutParams(0, 0)

        // Margins are set only for ConstraintLayout params; any other params type leaves the fence
        // unchanged.
        val layoutParams = if (params is ConstraintLayout.LayoutParams) {
            params
        } else {
            null
        }

        layoutParams?.let {
            val targetView = bindingFence.fenceScreen

            // Pull the fence under the status and navigation bars once insets are known
            targetView.doOnAttach { view ->
                val displayCutout = view.rootWindowInsets.displayCutout
                // When the window reports a display cutout, its safe top inset replaces the system
                // window top inset.
                val statusBarHeight = if (displayCutout != null) displayCutout.safeInsetTop else view.rootWindowInsets.systemWindowInsetTop
                val navigationBarHeight = view.rootWindowInsets.systemWindowInsetBottom
                Logger.sink.info("statusBarHeight: ${statusBarHeight}, navigationBarHeight: ${navigationBarHeight}")

                it.topMargin = -statusBarHeight
                it.bottomMargin = -navigationBarHeight
            }
        }
    }

    /**
     * The router is refreshed on every resume, including the first one after onCreate.
     */
    override fun onResume() {
        super.onResume()
        sceneRouter.refresh()
    }

    /**
     * Every configuration change broadcasts a payment event, but the lock check is reset only for
     * an authenticated session.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        paymentEventBus.produceEvent(lifecycleScope, PaymentEvent.OnConfigurationChanged)

        if (authSession.currentAuthState().isAuthenticated()) {
            appLockChecker.resetAndCheck()
        }
    }

    companion object {
        const val TAG = "MainActivity"
    }

}
