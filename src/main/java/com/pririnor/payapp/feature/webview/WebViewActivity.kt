/*
 * Hosts a web page in an activity that swaps a web fragment into its container and adds a bottom
 * toolbar of back, forward, reload and close buttons, along with the pay authentication objects.
 * onCreate reads the launch extras into fields, builds the views, the biometrics and the keypad,
 * then opens either a pending message window or the intent's data URL through setWebViewFragment.
 * The fragment attaches through connect, which returns a host connection. Toolbar clicks and back
 * presses emit navigation events into that connection, and state changes come back through
 * renderNavState. Closing runs through finishAll and discardAndFinishAll, which set the
 * process-wide isFinishingAll flag and broadcast ACTION_FINISH_ALL so every registered instance
 * finishes; the companion's start functions build the launch intents.
 */
package com.pririnor.payapp.feature.webview

import app.analytics2.Analytics
import android.app.Activity
import android.app.ActivityOptions
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.apiroute.ApiPhaseResolver
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.webview.nav.WebViewNavigator
import com.pririnor.payapp.common.app.event.UiReloadEventBus
import com.pririnor.payapp.common.app.nav.feature.DefaultFeatureNavigator
import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator
import com.pririnor.payapp.common.app.nav.web.NavHost
import com.pririnor.payapp.common.app.nav.web.WebNavEvent
import com.pririnor.payapp.common.app.nav.web.WebNavHostConnection
import com.pririnor.payapp.common.app.nav.web.WebNavHostConnectionImpl
import com.pririnor.payapp.common.app.nav.web.WebNavState
import com.pririnor.payapp.common.app.toast.StackableToastHost
import com.pririnor.payapp.common.secure.CaptureBlockerHost
import com.pririnor.payapp.core.extension.repeatWhen
import com.pririnor.payapp.feature.jalsano.lock.BaseAppLockActivity
import com.pririnor.payapp.feature.webview.base.ui.AuthSessionInfoProvider
import com.pririnor.payapp.feature.webview.base.ui.DeviceInfoProvider
import com.pririnor.payapp.feature.webview.base.ui.MenuVisibility
import com.pririnor.payapp.feature.webview.support.WebTerminator
import com.pririnor.payapp.feature.webview.support.WebViewUrlPolicyManager
import com.pririnor.payapp.thirdparty.mss.MssChecker
import com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusChecker
import com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusScanListener
import com.pririnor.welritec.auth.bio.NaverPayAuthBiometrics
import com.pririnor.welritec.auth.keypad.authenticator.AppLinkIntentFactory
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.core.extension.addOnBackPressedHandler
import com.pririnor.welritec.core.support.AppApiProvider
import app.binding3.ImageButtonGroupBinding
import app.binding3.StackableToastBinding
import layout.setupEdgeToEdge
import auth.keypad.NaverPayAuthKeypad
import logging.Logger
import app.auth.AuthBiometricsProvider
import app.auth.NoopKeypadAuthenticator
import vaccine.store.DialogLauncher
import di.provider.ActivityViewProvider
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Acts as the navigation host for its web fragment, the biometrics and keypad provider, an
 * antivirus scan listener and the provider of the status bar view.
 */
@dagger.hilt.android.AndroidEntryPoint
open class WebViewActivity : Hilt_WebViewActivity(), NavHost, AuthBiometricsProvider,
    AntivirusScanListener, ActivityViewProvider {

    // Intent fields read during onCreate
    private var logoutWhenClose: Boolean = false
    private var newWindowCloseButtonDisabled: Boolean = false
    /**
     * Stays null when the launch carries a message key, because readIntentExtras returns before
     * reading dataString; onCreate then opens no URL.
     */
    private var initialUrl: String? = null
    /**
     * While true, the toolbar stays hidden: onConfigurationChanged returns early and
     * handleKeyboardVisibility does not show it again. It is set from the launch extra, by
     * updateWebMenuVisibility, and by hideBottomTabForced or showBottomTab.
     */
    private var isForceHidingBottomTab: Boolean = false
    private var isDarkMode: Boolean = false
    private var isNewWindow: Boolean = false
    private var disableLoading: Boolean = false
    private var useCustomHistoryBack: Boolean = false
    private var referer: String? = null

    @javax.inject.Inject
    lateinit var mssChecker: MssChecker

    @javax.inject.Inject
    lateinit var antivirusChecker: AntivirusChecker

    @javax.inject.Inject
    lateinit var featureNavigator: FeatureNavigator

    @javax.inject.Inject
    lateinit var inAppBrowser: WebViewNavigator

    @javax.inject.Inject
    lateinit var vaccineLauncher: DialogLauncher

    /**
     * Not injected; onCreate builds it once supportFragmentManager and the injected navigators
     * exist, and before the feature event collector that uses it is launched.
     */
    lateinit var anyFeatureNavHandler: DefaultFeatureNavigator

    @javax.inject.Inject
    lateinit var welriTecAppInfoProvider: DeviceInfoProvider

    @javax.inject.Inject
    lateinit var welriTecAuthInfoProvider: AuthSessionInfoProvider

    @javax.inject.Inject
    lateinit var apiPhaseProvider: ApiPhaseResolver

    /**
     * Assigned in onCreate; the biometrics object must be built first, because the keypad builder
     * takes it.
     */
    override lateinit var naverPayAuthBiometrics: NaverPayAuthBiometrics
    override lateinit var naverPayAuthKeypad: NaverPayAuthKeypad
    @javax.inject.Inject lateinit var naverPayAuthKeypadAnalytics: NoopKeypadAuthenticator
    @javax.inject.Inject lateinit var webTerminator: WebTerminator
    @javax.inject.Inject lateinit var captureBlockerHost: CaptureBlockerHost

    @javax.inject.Inject
    internal lateinit var stackableToastHost: StackableToastHost

    @javax.inject.Inject
    lateinit var uiReloadEventBus: UiReloadEventBus

    /**
     * The binding fields stay null until onCreate inflates them; the contentBinding and navBinding
     * getters assert non-null, so reading them earlier throws.
     */
    private var webViewFragment: Fragment? = null
    private var binding: StackableToastBinding? = null
    private var toolbarBinding: ImageButtonGroupBinding? = null
    /**
     * Holds at most one live connection: connect disconnects and replaces the previous one, and
     * every toolbar and back event goes to whichever is current.
     */
    private var webNavSession: WebNavHostConnectionImpl? = null

    /**
     * Builds intents that reopen this same activity for an app link, with the menu always visible
     * and param_use_pay_auth set to false, which onCreate passes to setRecheckEnabled.
     */
    override val authenticator: AppLinkIntentFactory = object : AppLinkIntentFactory {
        override fun createIntent(url: String): Intent {
            // Clears the shared finish-all flag so the new instance is not finished at once in
            // onCreate.
            isFinishingAll = false
            return Intent().apply {
                setClass(this@WebViewActivity, WebViewActivity::class.java)
                data = Uri.parse(url)
                putExtra("param_menu_visibility", MenuVisibility.Always)
                putExtra("param_use_pay_auth", false)
            }
        }

        override fun extractTargetUrl(intent: Intent?): String {
            // Returns an empty string when the intent is null or lacks the extra.
            return intent?.getStringExtra("RESULT_SECRET") ?: ""
        }

        override fun extractReferrer(intent: Intent?): String {
            // Same fallback as extractTargetUrl: a null intent or a missing extra gives an empty
            // string.
            return intent?.getStringExtra("RESULT_KEY") ?: ""
        }
    }

    /**
     * menuVisibility is the value now in effect; savedMenuVisibility keeps the value to restore
     * when the screen leaves landscape. Both start from the launch extra when it is present.
     */
    private var menuVisibility: MenuVisibility = MenuVisibility.Always
    private var savedMenuVisibility: MenuVisibility = MenuVisibility.Always
    /**
     * Replaced by readIntentExtras from the intent, falling back to DEFAULT when fromIntent
     * returns null; it keeps DEFAULT for message launches.
     */
    private var webViewOptions = WebViewOptions.DEFAULT
    private val finishAllReceiver = FinishAllReceiver()
    /**
     * Read before super.onCreate, default true, and passed to every nav button styling call.
     */
    private var isForceCanGoBack: Boolean = true
    /**
     * "Unknown" is the sentinel for no caller; the close button posts a goHome event only when a
     * real name was supplied.
     */
    private var parentFeatureName: String = "Unknown"

    /**
     * Uses the AntivirusScanListener interface's own default instead of any superclass version.
     */
    override fun isAntivirusSupported() = super<AntivirusScanListener>.isAntivirusSupported()
    override val statusBarView: View get() = contentBinding.statusBar

    // ── ActionBar ────────────────────────────────────────────────────────────

    val contentBinding: StackableToastBinding get() = binding!!
    /**
     * Bound in onCreate to the same root view as contentBinding, so both see one view tree.
     */
    val navBinding: ImageButtonGroupBinding get() = toolbarBinding!!

    /**
     * Also drops the content frame's bottom margin so the page fills the toolbar's space. The
     * margin changes only when the frame's params are ConstraintLayout.LayoutParams; otherwise it
     * is left as it was.
     */
    fun hideToolbar() {
        contentBinding.actionBar.root.visibility = View.GONE
        (contentBinding.frame.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin = 0
    }

    /**
     * Hides the toolbar only for Never and HiddenButCanBeChanged; every other value leaves it as
     * it is. This path reassigns the layout params so the frame lays out again with a zero margin.
     */
    fun applyMenuVisibility() {
        when (menuVisibility) {
            MenuVisibility.Never,
            MenuVisibility.HiddenButCanBeChanged -> {
                contentBinding.actionBar.root.visibility = View.GONE
                val lp = contentBinding.frame.layoutParams as ViewGroup.MarginLayoutParams
                lp.bottomMargin = 0
                contentBinding.frame.layoutParams = lp
            }
            else -> {}
        }
    }

    /**
     * Lets the fragment ask whether the toolbar is being held hidden.
     */
    fun isForceHidingBottomTabState(): Boolean = isForceHidingBottomTab

    // ── WebViewFragment ──────────────────────────────────────────────────────

    fun setWebViewFragment(webViewFragment: WebViewFragment) {
        // Keeps a reference to the fragment, then swaps it into the container. commit() schedules
        // the transaction, so the fragment attaches on a later main-thread pass, not before this
        // returns.
        this.webViewFragment = webViewFragment

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, webViewFragment)
            .commit()
    }

    /**
     * Builds the fragment from the launch fields read by readIntentExtras; only menuVisibility
     * comes from the argument instead of the field.
     */
    fun openUrl(url: String, menuVisibility: MenuVisibility) {
        setWebViewFragment(
            WebViewFragment.newInstance(
                url,
                menuVisibility,
                true,
                isNewWindow,
                logoutWhenClose,
                newWindowCloseButtonDisabled,
                isDarkMode,
                disableLoading,
                useCustomHistoryBack = useCustomHistoryBack,
                webViewOptions = webViewOptions,
                referer = referer,
            ),
        )
    }

    /**
     * Uses the menuVisibility field, which readIntentExtras has already set from the intent before
     * it calls here. The key is the one startNewWindow used to park the Message in
     * pendingMessages.
     */
    fun openMessage(key: String) {
        setWebViewFragment(
            WebViewFragment.newMessageInstance(
                key,
                menuVisibility,
                true,
                newWindowCloseButtonDisabled = newWindowCloseButtonDisabled,
                isDarkMode = isDarkMode,
                disableLoading = disableLoading,
                useCustomHistoryBack = useCustomHistoryBack,
                referer = referer,
            ),
        )
    }

    /**
     * Finishes every WebViewActivity after a short delay.
     */
    fun requestFinishAll() = lifecycleScope.launch {
        // The pause runs in lifecycleScope, so if this activity is destroyed during those 200 ms
        // the coroutine is cancelled and discardAndFinishAll never runs.
        delay(200)
        discardAndFinishAll()
    }

    // ── Toolbar show/hide ────────────────────────────────────────────────────

    fun showToolbar() {
        // Never keeps the toolbar hidden, but HiddenButCanBeChanged lets it show here. The frame's
        // bottom margin is set to web_menu_height so the content sits above the toolbar.
        if (MenuVisibility.Never != menuVisibility) {
            contentBinding.actionBar.root.visibility = View.VISIBLE
            (contentBinding.frame.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin =
                resources.getDimensionPixelSize(R.dimen.web_menu_height)
        }
    }

    // ── onCreate helpers ──────────────────────────────────────────────────────

    fun bindClickListeners() {
        // When no fragment has connected, webNavSession is null, so the emit is skipped but the
        // click analytics are still sent; the forward and reload buttons behave the same way.
        navBinding.backButton.setOnClickListener {
            webNavSession?.emit(WebNavEvent.BACK)
            Analytics.sendSimpleNClickEvent("Mpayapp.common/browser.back")
        }
        navBinding.forwardButton.setOnClickListener {
            webNavSession?.emit(WebNavEvent.FORWARD)
            Analytics.sendSimpleNClickEvent("Mpayapp.common/browser.forward")
        }
        navBinding.reloadButton.setOnClickListener {
            webNavSession?.emit(WebNavEvent.REFRESH)
            Analytics.sendSimpleNClickEvent("Mpayapp.common/browser.refresh")
        }
        navBinding.closeButton.setOnClickListener {
            // Posts "<name>:goHome" to the reload bus before closing; for example, a
            // parentFeatureName of "Wallet" posts "Wallet:goHome". finishAll may still ask for
            // confirmation first.
            if (parentFeatureName != "Unknown") {
                uiReloadEventBus.post("$parentFeatureName:goHome")
            }
            finishAll()
            Analytics.sendSimpleNClickEvent("Mpayapp.common/browser.close")
        }
    }

    /**
     * Combines the fragment's state with this activity's forced back-enabled setting and dark
     * mode.
     */
    fun renderNavState(state: WebNavState) {
        WebNavButtonStyler.applyNavStyle(state, navBinding, this.isForceCanGoBack, isDarkMode)
    }

    /**
     * Disconnects any earlier connection first, so buttons drive only the most recently connected
     * fragment. The initial state is drawn before the connection is returned, and later changes
     * arrive through onNavStateChanged.
     */
    override fun connect(initState: WebNavState): WebNavHostConnection {
        webNavSession?.disconnect()
        webNavSession = null

        renderNavState(initState)

        return WebNavHostConnectionImpl(this, initState, ::onNavStateChanged).also {
            webNavSession = it
        }
    }

    private fun onNavStateChanged(state: WebNavState) {
        renderNavState(state)
    }

    // ── Web menu visibility by URL policy ────────────────────────────────────

    fun updateWebMenuVisibility(url: String?) {
        // A null URL does nothing, and a failed policy result is ignored. When the policy result
        // is false, the flag is set and the toolbar is hidden and held hidden. When it is true,
        // the flag is cleared, but the toolbar is not shown from here.
        url?.let {
            val uri = url.toUri()
            val result = WebViewUrlPolicyManager.isPayAppToolbarUri(uri)
            if (result.isSuccess) {
                // Reached only on success, so the default of true is never used.
                val isPayAppToolbar = result.getOrDefault(true)
                Logger.log("WebViewActivity.updateWebMenuVisibility($url): payappToolbar($isPayAppToolbar)")
                isForceHidingBottomTab = !isPayAppToolbar
                if (!isPayAppToolbar) hideToolbar()
            }
        }
    }

    // ── Open animation ───────────────────────────────────────────────────────

    open fun skipOpenAnimation() {
        // Matches only when the launch intent carries FLAG_ACTIVITY_NO_ANIMATION, which
        // createIntent adds when options.useTransAnimation is false; the transition is then
        // replaced with none.
        if (intent?.flags?.and(Intent.FLAG_ACTIVITY_NO_ANIMATION) == Intent.FLAG_ACTIVITY_NO_ANIMATION) {
            overridePendingTransition(0, 0)
        }
    }

    // ── TerminateWeb ─────────────────────────────────────────────────────────

    fun terminateWeb() {
        // The terminated flow collected in onCreate finishes this activity once the terminator
        // reports true.
        webTerminator.terminate()
    }

    // ── Configuration change ─────────────────────────────────────────────────

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Landscape saves the current visibility, forces Never and hides the toolbar; any other
        // orientation restores the saved value and shows the toolbar. For example, Always becomes
        // Never in landscape and Always again in portrait.
        super.onConfigurationChanged(newConfig)

        // Under forced hiding, neither branch runs, so savedMenuVisibility keeps its earlier value
        // and the toolbar stays hidden.
        if (isForceHidingBottomTab) {
            return
        }

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            savedMenuVisibility = menuVisibility
            menuVisibility = MenuVisibility.Never
            hideToolbar()
        } else {
            menuVisibility = savedMenuVisibility
            showToolbar()
        }
    }

    // ── Activity lifecycle ───────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both extras are read before super.onCreate, so the recheck setting is already in place
        // while the superclass's onCreate runs. A missing extra means true.
        setRecheckEnabled(intent.getBooleanExtra("param_use_pay_auth", true))
        this.isForceCanGoBack = intent.getBooleanExtra("param_is_force_can_goback", true)

        super.onCreate(savedInstanceState)
        // Callers using startForResult or a launcher get RESULT_CANCELED unless a later step sets
        // another result.
        setResult(RESULT_CANCELED)
        captureBlockerHost.bind(this)

        // When the extra disabled recheck, this activity runs the pay-auth check itself with its
        // own authenticator.
        if (!isRecheckEnabled()) {
            payAuthChecker.check(this, authenticator, payAuthCheckMode, webViewLauncher)
        }

        // isFinishingAll is shared by all instances. While a finish-all is in progress, a newly
        // created instance finishes at once without building views or registering its receiver. A
        // fresh creation resets the terminator, while a restored one keeps its state.
        if (isFinishingAll) {
            finish()
            return
        } else if (savedInstanceState == null) {
            webTerminator.reset()
        }

        antivirusChecker.bindInstant(this)

        // The content binding must exist before the toolbar binding, which binds to its root.
        binding = StackableToastBinding.inflate(layoutInflater)
        toolbarBinding = ImageButtonGroupBinding.bind(contentBinding.root)
        setContentView(contentBinding.root)
        window?.let {
            it.setupEdgeToEdge(contentBinding.root, contentBinding.statusBar, contentBinding.separator, true)
        }
        // Runs after setContentView because it may hide the toolbar or commit a message fragment
        // into fragment_container.
        readIntentExtras(intent)

        // The biometrics builder gets the injected device and session info and the resolved API
        // phase.
        naverPayAuthBiometrics = NaverPayAuthBiometrics.Builder(
            this, welriTecAppInfoProvider, welriTecAuthInfoProvider, AppApiProvider.PayApp,
        ).setApiPhase(apiPhaseProvider.resolvePhase()).build()

        this.naverPayAuthKeypad = NaverPayAuthKeypad.Builder(this, naverPayAuthBiometrics).setAnalytics(
            naverPayAuthKeypadAnalytics,
        ).build()

        this.naverPayAuthKeypad.bindWebView(this, authenticator)

        this.stackableToastHost.attach(this, contentBinding.toastList)
        // Registered only on this path and unregistered in onDestroy.
        finishAllReceiver.register(this)
        this.anyFeatureNavHandler = DefaultFeatureNavigator(
            this,
            supportFragmentManager,
            featureNavigator,
            inAppBrowser,
            vaccineLauncher,
        )

        // Collection is suspended while the activity is not resumed; each non-null event goes to
        // collectFeatureItem.
        lifecycleScope.launchWhenResumed {
            featureNavigator.navEvents().filterNotNull().collect { collectFeatureItem(it) }
        }

        bindClickListeners()

        // Gives the buttons a starting style before any fragment connects; connect later redraws
        // them through renderNavState.
        WebNavButtonStyler.applyNavStyle(
            WebNavState.Navigatable(true, false, true, isDarkMode),
            navBinding, this.isForceCanGoBack,
        )

        // Applies the extra's visibility first, then lets the URL policy force hiding on top of
        // it.
        applyMenuVisibility()
        updateWebMenuVisibility(initialUrl)

        val rootView = contentBinding.root
        // Runs on every layout pass for the life of the activity, which lets the toolbar follow
        // the keyboard.
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            handleKeyboardVisibility(rootView)
        }

        // Skipped for message launches, since initialUrl is null and the fragment is already set.
        initialUrl?.let {
            openUrl(it, menuVisibility)
        }

        repeatWhen(Lifecycle.State.STARTED) {
            // false values are filtered out, so only a true emission finishes the activity.
            webTerminator.terminated.filter { it }.collect {
                finish()
            }
        }

        // Receives the callback itself, so handleBackPress can disable it to fall through.
        addOnBackPressedHandler {
            handleBackPress(this)
        }
    }

    // Hides the toolbar while the soft keyboard takes up the screen.
    private fun handleKeyboardVisibility(layout: ConstraintLayout) {
        // The keyboard height is taken as the gap between the window root and this layout. For
        // example, 2400 − 1500 = 900 px, which counts as open when above keyboard_threshold.
        val rootHeight = layout.rootView.height
        val keyboardHeight = rootHeight - layout.height
        val isKeyboardOpened = keyboardHeight > resources.getDimensionPixelSize(R.dimen.keyboard_threshold)

        if (isKeyboardOpened) {
            hideToolbar()
        } else {
            // When the keyboard closes, the toolbar returns unless it is forced hidden;
            // showToolbar itself still skips Never.
            if (!isForceHidingBottomTab) {
                showToolbar()
            }
        }
    }

    /**
     * With a connected session, back goes to the web page's history. Without one, the callback is
     * disabled so the dispatcher falls through to the next handler or default behaviour, then
     * re-enabled so later presses reach here again.
     */
    private fun handleBackPress(callback: OnBackPressedCallback) {
        val session = webNavSession
        if (session != null) {
            session.emit(WebNavEvent.BACK)
            Analytics.sendSimpleNClickEvent("Mpayapp.common/browser.back")
        } else {
            callback.isEnabled = false
            onBackPressedDispatcher.onBackPressed()
            callback.isEnabled = true
        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, so a finish-all broadcast can no longer reach this
        // destroyed instance.
        finishAllReceiver.unregister(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Runs on pause so the exit transition is also suppressed for no-animation launches.
        skipOpenAnimation()
    }

    // ── Finish ───────────────────────────────────────────────────────────────

    fun finishAll() {
        // With logoutWhenClose, the user must confirm in a non-cancelable dialog; Cancel does
        // nothing. Without it, everything is discarded and finished at once.
        Logger.log("PayWebView: Activity.finishAll(logoutWhenClose=$logoutWhenClose)")
        if (logoutWhenClose) {
            WelriTecAlertDialog(this)
                .setTitle(R.string.logout_when_close_title)
                .setMessage(R.string.logout_when_close_message)
                .setCancelable(false)
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .setPositiveButtonTheme(WelriTecAlertDialog.PositiveButtonTheme.Red)
                .setPositiveButton(R.string.confirm) { _, _ ->
                    requestLogout("Triggered by WebViewActivity.finishAll()")
                    // Logout and the delayed finish run as separate coroutines, so the finish
                    // broadcast goes out 200 ms later whether or not the logout has completed.
                    requestFinishAll()
                }
                .show()
        } else {
            discardAndFinishAll()
        }
    }

    /**
     * Runs in lifecycleScope, so it is cancelled if this activity is destroyed before the request
     * completes.
     */
    private fun requestLogout(cause: String) = lifecycleScope.launch {
        authSession.requestLogout(cause)
    }

    /**
     * Discards the web session and broadcasts finish-all to every WebViewActivity.
     */
    fun discardAndFinishAll() {
        // The flag is set before the broadcast, so an instance created before some start function
        // clears it finishes in onCreate. LocalBroadcastManager delivers asynchronously on the
        // main thread, and this instance receives the broadcast as well.
        webNavSession?.emit(WebNavEvent.DISCARD)
        isFinishingAll = true
        val lbm = LocalBroadcastManager.getInstance(this)
        val intent = Intent(ACTION_FINISH_ALL)
        lbm.sendBroadcast(intent)
    }

    fun hideBottomTabForced() {
        // hideBottomTabForced and showBottomTab toggle the same flag that rotation and keyboard
        // handling check.
        isForceHidingBottomTab = true
        hideToolbar()
    }

    fun showBottomTab() {
        isForceHidingBottomTab = false
        showToolbar()
    }

    /**
     * Events that the handler accepts stop here. An unhandled root event finishes this activity
     * unless its name is "AnyWeb"; for example, an unhandled root event "Home" finishes it, while
     * "AnyWeb" keeps it open.
     */
    private fun collectFeatureItem(event: FeatureNavEvent) {
        if (anyFeatureNavHandler.navigate(event)) {
            return
        }

        if ("AnyWeb" != event.name && event.root) {
            finish()
        }
    }

    private fun readIntentExtras(intent: Intent?) {
        // The order matters below: the menu visibility is read before the message key, so
        // openMessage sees the launch's value.
        if (intent == null) return

        this.logoutWhenClose = intent.getBooleanExtra("param_logout_when_close", false)
        this.newWindowCloseButtonDisabled =
            intent.getBooleanExtra("param_new_window_close_button_disabled", false)
        this.isDarkMode = intent.getBooleanExtra("param_is_dark_mode", false)
        this.isNewWindow = intent.getBooleanExtra("param_is_new_window", false)
        this.disableLoading = intent.getBooleanExtra("param_disable_loading", false)
        this.useCustomHistoryBack = intent.getBooleanExtra("param_use_custom_history_back", false)
        this.parentFeatureName = intent.getStringExtra("param_parent_feature_name") ?: "Unknown"
        this.referer = intent.getStringExtra("param_referer")
        // Hides the toolbar at once when the caller forced it, before any fragment loads.
        this.isForceHidingBottomTab = intent.getBooleanExtra(PARAM_IS_FORCE_HIDING_BOTTOM_TAB, false)
        if (this.isForceHidingBottomTab) {
            hideToolbar()
        }

        (intent.getSerializableExtra("param_menu_visibility") as? MenuVisibility)?.let {
            // A missing extra, or one of another type, keeps the Always default for both fields.
            this.menuVisibility = it
            this.savedMenuVisibility = it
        }

        // Message launches stop here, leaving initialUrl null and webViewOptions at DEFAULT.
        intent.getStringExtra("param_message_key")?.let {
            openMessage(it)
            return
        }

        this.initialUrl = intent.dataString
        // Falls back to DEFAULT when the intent holds no options.
        this.webViewOptions = WebViewOptions.fromIntent(intent) ?: WebViewOptions.DEFAULT
    }

    companion object {
        /**
         * These intent action and extra keys are shared by the start functions, the receiver and
         * readIntentExtras.
         */
        const val ACTION_FINISH_ALL = "action_finish_all"
        const val PARAM_IS_FORCE_HIDING_BOTTOM_TAB = "param_is_force_hiding_bottom_tab"

        /**
         * Process-wide flag. discardAndFinishAll sets it; each start function and the
         * authenticator's createIntent clear it before launching.
         */
        var isFinishingAll = false

        /**
         * startNewWindow fills this map under a random key, and the key travels in the launch
         * intent as param_message_key.
         */
        val pendingMessages = HashMap<String, Message>()

        /**
         * The header bundle is added only when non-null. When the options disable transition
         * animation, FLAG_ACTIVITY_NO_ANIMATION is added, which skipOpenAnimation checks later.
         */
        private fun createIntent(
            context: Context,
            headerBundle: Bundle?,
            options: WebViewOptions,
        ): Intent {
            return Intent().apply {
                setClass(context, WebViewActivity::class.java)

                if (headerBundle != null) {
                    putExtra("EXTRA_REQUEST_HEADER", headerBundle)
                }

                options.writeToIntent(this)

                if (!options.useTransAnimation) {
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                }
            }
        }

        /**
         * Opens a window for a pending Message instead of a URL, with the pay-auth recheck turned
         * off. newWindowCloseAllDisabled is stored under the close-button-disabled extra.
         */
        fun startNewWindow(
            context: Context,
            message: Message,
            headerBundle: Bundle? = null,
            options: WebViewOptions = WebViewOptions.DEFAULT,
            logoutWhenClose: Boolean = false,
            newWindowCloseAllDisabled: Boolean = false,
            launchDisplayId: Int = 0,
            menuVisibility: MenuVisibility = MenuVisibility.Always,
            isDarkMode: Boolean = false,
            disableLoading: Boolean = false,
            disableP2r: Boolean = false,
            useCustomHistoryBack: Boolean = false,
            parentFeatureName: String = "Unknown",
            isForceHidingBottomTab: Boolean = false,
        ) {
            isFinishingAll = false

            val intent =
                createIntent(context, headerBundle, options)
                    .apply {
                        // A random UUID keeps keys from colliding when several windows open at
                        // once.
                        val key = UUID.randomUUID().toString()

                        putExtra("param_message_key", key)
                        putExtra("param_use_pay_auth", false)
                        putExtra("param_logout_when_close", logoutWhenClose)
                        putExtra(
                            "param_new_window_close_button_disabled",
                            newWindowCloseAllDisabled,
                        )
                        putExtra("param_menu_visibility", menuVisibility)
                        putExtra("param_is_dark_mode", isDarkMode)
                        putExtra("param_disable_loading", disableLoading)
                        putExtra("param_disable_p2r", disableP2r)
                        putExtra("param_use_custom_history_back", useCustomHistoryBack)
                        putExtra("param_parent_feature_name", parentFeatureName)
                        putExtra(PARAM_IS_FORCE_HIDING_BOTTOM_TAB, isForceHidingBottomTab)

                        pendingMessages[key] = message
                    }

            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // Places the new activity on the requested display; 0 is the default parameter value.
            val activityOptions = ActivityOptions.makeBasic()
                .apply {
                    this.launchDisplayId = launchDisplayId
                }

            context.startActivity(intent, activityOptions.toBundle())
        }

        /**
         * Dark mode here is not a parameter; it comes from isPermittedUrl(url). No menu visibility
         * extra is written, so the new activity uses Always.
         */
        fun startWebUrl(
            context: Context,
            url: String,
            headerBundle: Bundle? = null,
            options: WebViewOptions = WebViewOptions.DEFAULT,
            launchDisplayId: Int = 0,
            isNewWindow: Boolean = false,
            usePayAuth: Boolean = true,
            referer: String? = null,
            disableLoading: Boolean = false,
            useCustomHistoryBack: Boolean = false,
            parentFeatureName: String = "Unknown",
        ) {
            isFinishingAll = false

            val intent = createIntent(context, headerBundle, options)

            intent.data = Uri.parse(url)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("param_is_new_window", isNewWindow)
            intent.putExtra("param_use_pay_auth", usePayAuth)
            intent.putExtra(
                "param_is_dark_mode",
                WebViewUrlPolicyManager.isPermittedUrl(url),
            )
            // Either source turns loading off; for example, a false argument with a matching
            // policy URL still writes true.
            intent.putExtra(
                "param_disable_loading",
                disableLoading || WebViewUrlPolicyManager.isDisableLoadingUrl(url),
            )
            intent.putExtra("param_use_custom_history_back", useCustomHistoryBack)
            intent.putExtra("param_parent_feature_name", parentFeatureName)
            intent.putExtra("param_referer", referer)

            val activityOptions = ActivityOptions.makeBasic()
                .apply {
                    this.launchDisplayId = launchDisplayId
                }

            context.startActivity(intent, activityOptions.toBundle())
        }

        /**
         * Does nothing when the calling activity is already finishing. No pay-auth extra is
         * written, so onCreate falls back to true, and the result returns through onActivityResult
         * with requestCode.
         */
        fun startForResult(
            activity: Activity,
            url: String,
            options: WebViewOptions = WebViewOptions(true),
            requestCode: Int,
            disableLoading: Boolean = false,
            parentFeatureName: String = "Unknown",
            launchDisplayId: Int = 0,
        ) {
            if (activity.isFinishing) return

            isFinishingAll = false

            val intent = createIntent(activity, null, options)
            intent.data = url.toUri()
            intent.putExtra("param_is_dark_mode", WebViewUrlPolicyManager.isPermittedUrl(url))
            intent.putExtra(
                "param_disable_loading",
                disableLoading || WebViewUrlPolicyManager.isDisableLoadingUrl(url),
            )
            intent.putExtra("param_parent_feature_name", parentFeatureName)

            val activityOptions = ActivityOptions.makeBasic()
                .apply {
                    this.launchDisplayId = launchDisplayId
                }

            activity.startActivityForResult(intent, requestCode, activityOptions.toBundle())
        }

        /**
         * Same intent as startForResult, but the result is delivered to the supplied launcher's
         * callback.
         */
        fun startWithRequestLauncher(
            context: Context,
            url: String,
            options: WebViewOptions = WebViewOptions.DEFAULT,
            launchDisplayId: Int = 0,
            disableLoading: Boolean = false,
            parentFeatureName: String = "Unknown",
            requestActivity: androidx.activity.result.ActivityResultLauncher<Intent>,
        ) {
            isFinishingAll = false

            val intent = createIntent(context, null, options)
            intent.data = url.toUri()
            intent.putExtra("param_is_dark_mode", WebViewUrlPolicyManager.isPermittedUrl(url))
            intent.putExtra(
                "param_disable_loading",
                disableLoading || WebViewUrlPolicyManager.isDisableLoadingUrl(url),
            )
            intent.putExtra("param_parent_feature_name", parentFeatureName)
            // The display id goes through ActivityOptionsCompat because the launcher takes compat
            // options.
            requestActivity.launch(intent, ActivityOptionsCompat.makeBasic().setLaunchDisplayId(launchDisplayId))
        }
    }

    // ── FinishAll BroadcastReceiver ──────────────────────────────────────────

    inner class FinishAllReceiver : BroadcastReceiver() {

        /**
         * An inner class, so the finish() in onReceive finishes the enclosing activity. It is
         * registered with LocalBroadcastManager, so only broadcasts sent inside this app process
         * reach it.
         */
        fun register(context: Context) {
            val intentFilter = IntentFilter()
            intentFilter.addAction(ACTION_FINISH_ALL)

            LocalBroadcastManager.getInstance(context).registerReceiver(this, intentFilter)
        }

        fun unregister(context: Context) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            // Only the finish-all action triggers a finish; any other intent is ignored.
            if (intent?.action == ACTION_FINISH_ALL) {
                finish()
            }
        }

    }
}
