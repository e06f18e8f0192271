/*
 * Abstract base for the app's web screens. It builds one WebView with its clients, chrome
 * listeners and JavaScript bridges, loads a home URL, and on each page start or finish applies URL
 * policies for orientation, capture blocking, toolbar, pull to refresh and dark mode. Requests
 * from page bridges run as coroutines on lifecycleScope and answer the page by calling
 * window.payInAppBrowserCallback functions. Flags such as pageStarted, initialLoadDone,
 * homeLoaded, toolbarVisible and pullToRefreshEnabled are shared by lifecycle callbacks and policy
 * updates. onCreate builds the launchers, onCreateView creates the binding, onViewCreated starts
 * the page and its subscriptions, and initializeWebView sets the WebView up once, after the
 * fragment is resumed or shown.
 */
package com.pririnor.payapp.feature.webview.base.ui

import android.location.Location
import android.os.Bundle
import android.os.Message
import android.view.View
import android.webkit.JsResult
import android.webkit.WebView
import android.widget.Toast
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.auth.AuthBiometricsProvider
import com.pririnor.payapp.common.app.event.UiReloadEventBus
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator
import com.pririnor.payapp.common.app.nav.web.WebNavClient
import com.pririnor.payapp.common.app.policy.AgePolicyResolver
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.common.eventbus.HandheldWearEventBus
import com.pririnor.payapp.common.eventbus.WalletEventBus
import com.pririnor.payapp.common.network.state.NetworkFailRetryScheduler
import com.pririnor.payapp.common.permission.Permission
import com.pririnor.payapp.common.permission.PermissionGranter
import com.pririnor.payapp.common.preferences.CommonPreferencesRepository
import com.pririnor.payapp.common.support.LifecycleObserverHelper
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.feature.jalsano.lock.PayAuthChecker
import com.pririnor.payapp.feature.webview.ChooseFileForWebViewLauncher
import com.pririnor.payapp.feature.webview.WebViewActivity
import com.pririnor.payapp.feature.webview.banner.BannerClient
import com.pririnor.payapp.feature.webview.base.download.WebViewBlobDataController
import com.pririnor.payapp.feature.webview.base.download.WebViewFileDownloadSupport
import com.pririnor.payapp.feature.webview.base.screen.KeepScreenOnController
import com.pririnor.payapp.feature.webview.base.tts.TTSController
import com.pririnor.payapp.feature.webview.domain.entity.UrlPolicyType
import com.pririnor.payapp.feature.webview.js.data.AppInfo
import com.pririnor.payapp.feature.webview.js.data.DeviceLocation
import com.pririnor.payapp.feature.webview.support.WebViewUrlPolicyManager
import com.pririnor.payapp.thirdparty.mss.MssChecker
import com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusChecker
import com.pririnor.welritec.auth.bio.NaverPayAuthBiometrics
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.common.toast.data.StackableToastProperty
import app.info.AppInfo2
import app.di.providers.PayAppCountryMediator
import app.binding3.WebScreenBinding
import kotlinx.coroutines.Job
import kotlinx.serialization.encodeToString
import logging.Logger
import pushinfo.PushInfoProvider
import resource.R
import di.provider.DynamicThemeApplier
import vaccine.store.VaccineRepository
import android.view.MenuItem
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import cardscan.CardScanEvent
import com.pririnor.payapp.common.app.nav.web.WebNavState
import com.pririnor.payapp.core.network.state.NetworkState
import com.pririnor.payapp.feature.webview.base.lens.LensResponse
import com.pririnor.payapp.feature.webview.js.PayInAppBrowserJSInterface
import com.pririnor.payapp.feature.webview.js.cardscanevent.CreditCardScanEvent
import com.pririnor.payapp.feature.webview.js.cardscanevent.IdCardScanEvent
import com.pririnor.payapp.feature.webview.js.data.ChangedInfo
import com.pririnor.payapp.feature.webview.js.data.ServiceMenu
import com.pririnor.payapp.feature.webview.js.data.ServiceMenuError
import creditcard.CreditCardScanResult
import app.webview.js.WebViewEventDispatcher
import auth.keypad.NaverPayAuthKeypad
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import network.NetworkStateResolver
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import com.pririnor.payapp.common.app.scheme.UrlLoadType
import com.pririnor.payapp.common.app.toast.PayToast
import com.pririnor.payapp.core.extension.json
import com.pririnor.payapp.core.extension.runOnActivityUiThread
import com.pririnor.payapp.core.secure.SecurityStatus
import com.pririnor.payapp.feature.webview.FileChooserWebChromeClient
import com.pririnor.payapp.feature.webview.FullscreenVideoController
import com.pririnor.payapp.feature.webview.JsAlertWebChromeClient
import com.pririnor.payapp.feature.webview.WebViewGeolocationMediator
import com.pririnor.payapp.feature.webview.WebViewUrlHooker
import app.nav.spec.FeatureNavSpecWebTab
import app.nav.spec.WebFeatureNavSpec
import app.event.FriendListEvent
import app.wear.auth.WearEvent
import java.lang.ref.WeakReference
import app.analytics2.Analytics
import app.http3.PayCookieManager
import app.util.WebEmbeddedData
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenu
import com.pririnor.payapp.core.extension.isHttpUrl
import com.pririnor.payapp.core.extension.truncate
import com.pririnor.payapp.feature.webview.WebViewWindowClient
import com.pririnor.welritec.auth.keypad.web.DidFinishAuthResultCode
import com.pririnor.payapp.feature.webview.WebViewPermissionMediator
import com.pririnor.payapp.feature.webview.WebViewUrlMonitor
import com.pririnor.payapp.feature.webview.js.data.PayAuth
import com.pririnor.welritec.auth.keypad.authenticator.JalsaNoOption
import app.http3.WebStorageProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import com.pririnor.payapp.feature.webview.js.NaverAppApiJSInterface
import com.pririnor.payapp.feature.webview.js.PayBiometricsJSInterface
import com.pririnor.payapp.feature.webview.js.InAppBrowserJSInterface
import com.pririnor.payapp.feature.webview.js.data.ExternalService
import com.pririnor.payapp.feature.webview.js.exception.UnsupportedExternalServiceException
import app.offerwall.EltetecOfferwallHelper
import java.util.Locale
import android.content.pm.ActivityInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiroute2.ApiRouterFacade
import com.pririnor.payapp.common.extension.isActivityAlive
import com.pririnor.payapp.feature.webview.base.effect.VibrationRequest
import com.pririnor.payapp.feature.webview.base.effect.VibrationStyle
import com.pririnor.welritec.core.extension.launchWhenStarted
import android.Manifest
import android.annotation.SuppressLint
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import app.apiroute.ApiPhaseResolver
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.pririnor.payapp.common.app.permission.host.FragmentPermissionHost
import com.pririnor.payapp.common.appconfig.AppConfigStore
import com.pririnor.payapp.thirdparty.admob.AdMobWebViewRegistrar
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import app.state.ReadyStateHolder
import app.util.ContextVibrator
import com.pririnor.payapp.feature.webview.bindErrorView
import com.pririnor.welritec.core.extension.launchWhenResumed
import com.pririnor.welritec.core.extension.repeatWhenResumed
import payment.error.ErrorContent
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import android.app.Activity
import android.os.Build
import androidx.core.view.WindowCompat
import com.pririnor.payapp.common.extension.bindToLifecycle
import com.pririnor.payapp.common.secure.CaptureBlockerClient
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView
import com.pririnor.payapp.feature.webview.WebViewOptions
import app.devsettings.DevSettingProvider
import app.config2.FeatureFlag
import di.provider.ActivityViewProvider
import javax.inject.Inject

/**
 * Subclasses give the screen its identity through open members such as getInitialUrl,
 * getScreenName, urlPolicyType, isMainTab and hasBanner. LifecycleObserverHelper reports
 * visibility changes through onVisible, onHidden and onDestroyed.
 */
abstract class BaseWebViewFragment : Fragment(), LifecycleObserverHelper.VisibilityCallbacks {
    /**
     * Built on first access, and createLoadingMediator reads getBinding(), so this must not be
     * touched before onCreateView sets binding or it throws. initializeWebView adds this instance
     * to the WebView as a client; webViewLoadingMediator further down is a separate instance.
     */
    protected val loadingMediator by lazy { createLoadingMediator() }

    @Inject
    lateinit var bannerClient: BannerClient

    @javax.inject.Inject
    lateinit var devSettingProvider: DevSettingProvider

    @Inject
    lateinit var stackableToastClient: StackableToastClient

    @Inject
    lateinit var payAppCountryMediator: PayAppCountryMediator

    @Inject
    lateinit var webViewUrlPolicyManager: WebViewUrlPolicyManager

    @Inject
    lateinit var eltetecAdLauncher: EltetecOfferwallHelper

    @Inject
    lateinit var walletEventBus: WalletEventBus

    @javax.inject.Inject
    lateinit var appUiReadyProvider: ReadyStateHolder

    @Inject
    lateinit var agePolicyResolver: AgePolicyResolver

    /**
     * Filled in onCreate from a Hilt entry point on the application context rather than by field
     * injection, so it is only usable from onCreate onward.
     */
    protected lateinit var mssChecker: MssChecker

    /**
     * Created in onCreate with a callback into onCreditCardScanCompleted; handleCreditCardScan
     * starts it with the event's public key.
     */
    protected lateinit var creditCardScanLauncher: CreditCardScanLauncher
        private set

    /**
     * Created in onCreate; its results come back through onLensResponse and reach the page as
     * onRequestCodeScan.
     */
    internal lateinit var payLensLauncher: LensScanHandler
        private set
    /**
     * Null until onCreateView inflates the layout; getBinding() dereferences it with !!, so any
     * view access before then throws.
     */
    @JvmField
    protected var binding: WebScreenBinding? = null


    /**
     * Holds the URL given by onShowNavigationBar or postCloseUrl. handleBack loads it and clears
     * it; null, empty or the literal "undefined" makes handleBack load the home URL instead.
     */
    protected var navigationBarState: String? = null
    /**
     * Holds the job returned by networkFailRetryScheduler.schedule in startRetryScheduler. While
     * it is non-null, onPageFinished keeps the error header visible; cancelIntegrityCheck cancels
     * it and sets it back to null.
     */
    protected var integrityCheckJob: Job? = null

    /**
     * Set only for a host lookup error in onReceivedWebError, and cleared at page start and by
     * clearErrorState; onPageFinished shows the error layout only if it is set and the network is
     * not connected.
     */
    protected var hasNetworkError = false
    private var errorViewShown = false
    /**
     * The alert result that the dialog in onJsAlert still has to confirm; cleared when the user
     * confirms or when showing the dialog fails.
     */
    private var jsResult: JsResult? = null
    private var pageLoaded = false

    protected lateinit var chooseFileLauncher: ChooseFileForWebViewLauncher
    private val permissions = listOf(Permission.ACCESS_FINE_LOCATION)

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    @Inject
    lateinit var commonPreferencesRepository: CommonPreferencesRepository

    @Inject
    lateinit var appCommonPreferenceRepository: AppCommonPreferenceRepository

    /**
     * When set, onPageStarted calls it with whether the URL is the home or an allowed URL, plus
     * the URL or an empty string.
     */
    private var loadCallback: ((Boolean, String) -> Unit)? = null

    @Inject
    lateinit var networkFailRetryScheduler: NetworkFailRetryScheduler

    /**
     * Set in onCreate from getPageFinishedListener(); onPageFinished calls it with the same two
     * values that loadCallback gets at page start.
     */
    private var resultCallback: ((Boolean, String) -> Unit)? = null

    @Inject
    lateinit var authSession: AuthSession

    @Inject
    lateinit var featureNavigator: FeatureNavigator

    @Inject
    lateinit var permissionGranter: PermissionGranter

    @javax.inject.Inject
    lateinit var apiRouterAccessor : ApiRouterFacade

    var captureBlocked = false
        protected set

    var finishedLoading = false
        private set

    @Inject
    lateinit var pushInfoProvider: PushInfoProvider

    var darkModeEnabled = false
        protected set

    var pullToRefreshEnabled = false
        private set

    @javax.inject.Inject
    lateinit var vaccineInfoProvider: VaccineRepository

    @javax.inject.Inject
    lateinit var deviceScreenSecureProvider: SecurityStatus

    @Inject
    lateinit var wearEventBus: HandheldWearEventBus

    /**
     * Written only through setLoaded; postWhenCreated sets it to true on the activity UI thread.
     */
    var loaded: Boolean = false
        private set

    @Inject
    lateinit var coreAppConfig: AppInfo2

    /**
     * Guards the one-time injection of HISTORY_BACK_SCRIPT in onPageFinished.
     */
    var initialScriptInjected = false
        protected set

    @Inject
    lateinit var welriTecAppInfoProvider: DeviceInfoProvider

    @Inject
    lateinit var welriTecAuthInfoProvider: AuthSessionInfoProvider

    /**
     * Shared by the WebView nav mediator, the JS bridge and the URL hooker; they all push
     * WebNavState updates into it.
     */
    internal val navClient = WebNavClient()
    /**
     * Replaced by setAppInfo and refreshed in requestAppInfo before it is serialized for the page.
     */
    private var appInfo = AppInfo()

    /**
     * Given to the biometrics calls so their results can be run as scripts in this WebView; each
     * script is evaluated with no result callback.
     */
    private val scriptRunner: (String) -> Unit = { script -> getWebView().evaluateJavascript(script, null) }

    @Inject
    lateinit var welriTecIdCardConfigProvider: WelriTecIdCardConfigProvider

    private val webViewUrlMonitor by lazy { createWebViewClient() }

    /**
     * Starts true and changes only through setHasNavigated.
     */
    private var hasNavigated = true

    @Inject
    lateinit var dynamicThemeApplier: DynamicThemeApplier

    /**
     * When true, detachNavClient attaches navClient to this fragment again; initializeWebView
     * calls detachNavClient before it builds the WebView.
     */
    open val keepAlive: Boolean = true

    var orientationLocked: Boolean = true
        private set

    /**
     * The policy group passed to webViewUrlPolicyManager.isUrlAllowed; subclasses override it to
     * choose which URLs count as allowed.
     */
    protected open val urlPolicyType: UrlPolicyType = UrlPolicyType.UNKNOWN

    companion object {
        /**
         * Called lazily through urlHooker, so requireActivity() needs an attached fragment at
         * first use. The activity is held in a WeakReference; close goes through
         * handleBack(false), backward goes through the WebView's history, and reset returns
         * navClient to its initial state.
         */
        private fun createUrlHooker(fragment: BaseWebViewFragment) =
            WebViewUrlHooker(
                initialUrl = fragment.getInitialUrl(),
                activityContext = WeakReference(fragment.requireActivity()),
                onRequestLoginCb = { url -> onNaverLogin(fragment, url) },
                onRequestLogoutCb = { url -> onNaverLogout(fragment, url) },
                onClose = { fragment.handleBack(false) },
                onUrlHookerBackwardCb = { fragment.getWebView().goBack() },
                onToolbarVisibilityChanged = { shouldShow -> fragment.setToolbarVisible(shouldShow) },
                onReset = { fragment.navClient.updateState(WebNavState.InitialState) },
            )

        /**
         * The login and logout forwarders add the detected URL to the cause string that is passed
         * on to AuthSession.
         */
        private fun onNaverLogin(fragment: BaseWebViewFragment, url: String) {
            fragment.requestLogin("urlHooker detected onNaverLogin. url = $url")
        }

        private fun onNaverLogout(fragment: BaseWebViewFragment, url: String) {
            fragment.requestLogout("urlHooker detected onNaverLogout. url = $url")
        }

        private fun refreshSession(fragment: BaseWebViewFragment) = fragment.notifyDeviceAuthError()

        private fun resetSession(fragment: BaseWebViewFragment) = fragment.requestDeviceLocation()

        private fun evaluateScript(fragment: BaseWebViewFragment, script: String) {
            fragment.getWebView().evaluateJavascript(script, null)
        }

        private fun handleRequest(fragment: BaseWebViewFragment, request: String) {
            fragment.dispatchRequest(request)
        }
    }

    @javax.inject.Inject
    lateinit var captureBlocker: CaptureBlockerClient

    private val urlHooker by lazy { createUrlHooker(this) }
    private var pageStarted = false
    private var initialLoadDone = false

    @Inject
    lateinit var uiReloadEventBus: UiReloadEventBus

    private var homeLoadRequested = false

    @Inject
    lateinit var payAuthChecker: PayAuthChecker

    @javax.inject.Inject
    lateinit var apiPhaseProvider: ApiPhaseResolver

    private var authRequired = false
    var homeLoaded = false
        private set


    @Inject
    lateinit var blobDataController: WebViewBlobDataController

    @Inject
    lateinit var antivirusChecker: AntivirusChecker

    @Inject
    internal lateinit var webViewFileDownloadSupport: WebViewFileDownloadSupport

    @Inject
    internal lateinit var ttsController: TTSController

    @Inject
    lateinit var keepScreenOnController: KeepScreenOnController

    private var toolbarVisible = false

    /**
     * The host activity must implement AuthBiometricsProvider. If it does not, this throws
     * IllegalStateException; every caller here catches it with runCatching or try, so the page
     * just gets no answer.
     */
    private fun getAuthBiometrics(): NaverPayAuthBiometrics {
        return (activity as? AuthBiometricsProvider)?.getBiometrics()
            ?: throw IllegalStateException("NaverPayAuthBiometrics must not be null!")
    }

    private fun onLaunchPageLoad() {
        loadPage()
    }

    private fun onReloadClick(view: View) {
        reloadWebView()
    }

    /**
     * Walks back through the WebView history first; only at the first page does the back key reach
     * handleBack, which closes a WebViewActivity host or returns a tab to its home or saved URL.
     */
    private fun onBackPressedInWebView() {
        if (getBinding().webView.canGoBack()) {
            getBinding().webView.goBack()
        } else {
            handleBack(byBackKey = true)
        }
    }

    private fun onRetryLoad() {
        retryLoad()
    }

    /**
     * Download listener body. The url!! throws if the WebView reports a null URL.
     */
    private fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        // The trailing lambda closes a WebViewActivity host only when no home URL is configured
        // and no page has loaded, so a screen opened only for a download does not stay open blank.
        webViewFileDownloadSupport.downloadFile(
            getBinding().webView,
            permissionGranter,
            url!!,
            contentDisposition,
            mimeType
        ) {
            // 홈 URL 없이 다운로드만 위해 열린 화면이면 닫는다
            if (loadUrl.isEmpty() && !pageLoaded) {
                (activity as? WebViewActivity)?.finish()
            }
        }
    }

    /**
     * Loading true starts the loading indicator; false resets it rather than cancelling the
     * pending job, which onLoadingCompleted does.
     */
    private fun onLoadingStateChanged(loading: Boolean) {
        if (loading) loadingMediator.startLoading() else loadingMediator.resetLoadingState()
    }

    private fun onClearErrorState() {
        clearErrorState()
    }

    private fun onLoadingCompleted() {
        loadingMediator.cancelLoadingJob()
    }

    /**
     * Reloads only when the result bundle has extra_card_management_modified set to true; a
     * missing key counts as false.
     */
    private fun onCardManagementResult(requestKey: String, bundle: Bundle) {
        if (bundle.getBoolean("extra_card_management_modified", false)) {
            reloadWebView()
        }
    }

    /**
     * Every precondition is checked inside runCatching, so a missing or finishing activity, a null
     * message or a blank one such as "  " cancels the JsResult and the page is not left waiting
     * for an answer. The dialog cannot be cancelled, so only its confirm button resolves the
     * alert.
     */
    private fun onJsAlert(message: String?, result: JsResult?) {
        runCatching {
            val hostActivity = requireNotNull(activity) { "activity is null." }
            require(!hostActivity.isFinishing) { "activity is finishing." }
            requireNotNull(message) { "message is null." }
            require(!message.isBlank()) { "message is blank." }
            // Kept before the dialog shows so the pending result can still be reached while the
            // dialog is open.
            jsResult = result
            WelriTecAlertDialog(hostActivity)
                .setTitle(getString(R.string.alert_dialog_title))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm) { _, _ ->
                    result?.confirm()
                    jsResult = null
                }
                .show()
        }.onFailure { e ->
            Logger.d("Failed to handle JS alert : $e")
            result?.cancel()
            jsResult = null
        }
    }

    private fun onAttachNavClient() {
        navClient.attach(this)
    }

    /**
     * The debug toast appears only when HTTP detail logging is on in dev settings; the navigation
     * state always returns to InitialState.
     */
    private fun onHideNavigationBarRequested() {
        if (devSettingProvider.isHttpDetailLoggingEnabled) {
            stackableToastClient.showToast(StackableToastProperty.NoBtnToast("hideNavigationBar()"))
        }
        navClient.updateState(WebNavState.InitialState)
    }

    private fun hideSkeletonView() {
        getBinding().recyclerView.isVisible = false
    }

    /**
     * Opens a new window in a new WebViewActivity. By default the menu stays shown and dark mode
     * follows this screen. When the tap was on a link, the link's URL policies decide the options:
     * a toolbar result of false hides the menu, dark mode comes from isPermittedUrl, and pull to
     * refresh is the opposite of isDisableP2rUri. For example, a link whose disable-p2r check
     * succeeds with true sets pullToRefreshEnabled to false and passes disableP2r = true.
     */
    private fun onCreateMultiWindow(resultMsg: Message) {
        Logger.d("BaseWebViewFragment.WebViewMultiWindowMediator: onCreateWindow()")
        var menuVisibility = MenuVisibility.ShownButCanBeChanged
        var darkMode = isDarkModeEnabled()
        // 링크로 열린 새 창이면 URL 정책으로 창 옵션을 정한다
        if (getWebView().hitTestResult.type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
            val extra = getWebView().hitTestResult.extra
            Logger.d("BaseWebViewFragment.WebViewMultiWindowMediator: onCreateWindow($extra)")
            val uri = extra?.toUri()
            // A failed policy lookup leaves the default menu visibility in place; only a
            // successful false hides the menu.
            val toolbarResult = WebViewUrlPolicyManager.isPayAppToolbarUri(uri)
            if (toolbarResult.isSuccess) {
                val payappToolbar = toolbarResult.getOrDefault(true)
                Logger.d("BaseWebViewFragment.WebViewMultiWindowMediator: onCreateWindow($extra): payappToolbar($payappToolbar)")
                if (!payappToolbar) {
                    menuVisibility = MenuVisibility.HiddenButCanBeChanged
                }
            }
            darkMode = WebViewUrlPolicyManager.isPermittedUrl(extra)
            // This also changes this fragment's own pullToRefreshEnabled, not only the option
            // passed to the new window.
            val pullToRefreshResult = WebViewUrlPolicyManager.isDisableP2rUri(uri).map { !it }
            if (pullToRefreshResult.isSuccess) {
                pullToRefreshEnabled = pullToRefreshResult.getOrDefault(pullToRefreshEnabled)
            }
            Logger.d("BaseWebViewFragment.WebViewMultiWindowMediator: onCreateWindow($extra): isDarkMode($darkMode)")
        }
        if (devSettingProvider.isHttpDetailLoggingEnabled) {
            Toast.makeText(context, "새창 웹뷰 노출", Toast.LENGTH_SHORT).show()
        }
        // The resultMsg from onCreateWindow goes to the new activity, which must complete the
        // window transport for the child page to load.
        WebViewActivity.startNewWindow(
            context = requireContext(),
            message = resultMsg,
            menuVisibility = menuVisibility,
            isDarkMode = darkMode,
            disableP2r = !pullToRefreshEnabled,
        )
    }

    private fun onCloseMultiWindow() {
        Logger.d("BaseWebViewFragment.WebViewMultiWindowMediator: onCloseWindow()")
        (activity as? WebViewActivity)?.finish()
    }

    /**
     * Shows the spinner first, then goes through onPageReload so subclasses can change what a
     * pull-to-refresh does.
     */
    private fun onSwipeRefresh() {
        getBinding().swipeRefresh.isRefreshing = true
        onPageReload()
    }

    /**
     * The location is turned into JSON and then encoded again as a JavaScript string literal by
     * evaluateScript, so the page callback receives a string that it has to parse itself.
     */
    private fun onDeviceLocationReceived(location: Location) {
        val deviceLocation = DeviceLocation(location)
        // The location is serialized as JSON with json. It is passed to the page's
        // onRequestDeviceLocation callback, which must be defined in the page.
        evaluateScript("window.payInAppBrowserCallback.onRequestDeviceLocation", json.encodeToString(deviceLocation))
    }

    /**
     * Same rule as getAuthBiometrics: a host that does not provide a crypto provider makes this
     * getter throw IllegalStateException.
     */
    private val naverPayAuthKeypad: NaverPayAuthKeypad
        get() = (activity as? AuthBiometricsProvider)?.getCryptoProvider()
            ?: throw IllegalStateException("NaverPayAuthKeypad must not be null!")

    fun onDisablePullToRefresh() {
        disablePullToRefresh()
    }

    fun onEnablePullToRefresh() {
        enablePullToRefresh()
    }

    /**
     * A null Throwable shows as "null" in the log.
     */
    fun onRequestDeviceLocationFailure(e: Throwable?) {
        Logger.debug("requestDeviceLocation: onFailure(${e ?: "null"})")
        // A failed lookup is still answered through the same page callback, with
        // DeviceLocation.UNKNOWN in place of a position.
        val location = DeviceLocation.UNKNOWN
        evaluateScript(
            "window.payInAppBrowserCallback.onRequestDeviceLocation",
            json.encodeToString(location)
        )
    }

    /**
     * Runs for every page start. Reload is disabled until the page finishes, the network error
     * flag is cleared, and any pending retry is cancelled. Each URL policy is then applied; each
     * helper does nothing when the URL is null.
     */
    fun onPageStarted(view: WebView, url: String?) {
        if (devSettingProvider.isHttpDetailLoggingEnabled) {
            val property = StackableToastProperty.NoBtnToast(url.toString())
            stackableToastClient.showToast(property)
        }
        getWebView().setCanReload(false)
        hasNetworkError = false
        // A null URL is reported as an empty string, and counts as home only when loadUrl is also
        // null-like through equality, which it cannot be since loadUrl is never null.
        loadCallback?.invoke(isHomeOrAllowedUrl(url), url.orEmpty())

        // A new navigation makes a retry scheduled by an earlier error layout obsolete, so the job
        // is cancelled before the new page goes on.
        cancelIntegrityCheck()
        postWhenReady()
        applyOrientationForUrl(url)
        applyCaptureBlocking(url)
        updateNavigationState(url)
        updateWebMenuVisibility(url)
        updateCloseAllParam(url)
        updateDarkMode(url)
    }

    /**
     * Marks the home as loaded, re-enables reload, syncs the error header with the retry job,
     * stops the refresh spinner, and sets pull to refresh only when the finished URL is this
     * screen's home page.
     */
    fun onPageFinished(
        view: WebView,
        url: String?
    ) {
        homeLoaded = true
        getWebView().setCanReload(true)
        // The header stays visible only while a retry job from showErrorLayout is pending.
        getBinding().header.root.setVisibility(if (integrityCheckJob != null) View.VISIBLE else View.GONE)
        getBinding().swipeRefresh.setRefreshing(false)
        if (isCurrentUrl(url)) {
            getBinding().webView.setSupportPullToRefresh(isPullToRefreshSupported())
        }
        resultCallback?.invoke(isHomeOrAllowedUrl(url), url.orEmpty())
        // The error layout appears only when a host lookup failed during this load and the device
        // is still not connected; a lookup error while online leaves the page as the WebView
        // rendered it.
        if (hasNetworkError) {
            val networkState = NetworkStateResolver.currentState(requireContext())
            if (networkState !== NetworkState.CONNECTED) {
                showErrorLayout()
            }
        }

        postWhenReady()
        updateNavigationState(url)
        // pageReady becomes true when the page calls onNotifyWebPrepared; only then is
        // hasMainWebViewLoaded set, which makes isReady true for later postWhenReady calls.
        if (pageReady) {
            postWhenAttached()
        }

        lifecycleScope.launch { }
        // The flag is checked and set before the script runs, so the history-back script goes in
        // at most once per fragment instance, on the first finished page.
        if (!initialScriptInjected) {
            initialScriptInjected = true
            getWebView().evaluateJavascript(PayInAppBrowserJSInterface.HISTORY_BACK_SCRIPT, null)
        }
        // The finished URL is checked for the friend-list cancel pattern, which posts an event on
        // the wallet bus.
        handleCancelUrl(url)
    }

    /**
     * Only ERROR_HOST_LOOKUP marks a network error; every other error code is only logged.
     */
    fun onReceivedWebError(
        webView: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        error?.let {
            Logger.info("BaseWebViewFragment.onReceivedError: errorCode=${it.errorCode}")
            if (it.errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                hasNetworkError = true
            }
        }
    }

    /**
     * Credit card events start the card scanner with the event's public key; ID card events run
     * the security checks in launchIdCardScan before scanning.
     */
    fun onCardScanEvent(event: CardScanEvent) {
        when (event) {
            is CreditCardScanEvent -> handleCreditCardScan(event)
            is IdCardScanEvent -> launchIdCardScan(event)
        }
    }

    fun onUrlChanged(view: WebView?, url: String?) {
        updateDarkMode(url)
    }

    fun onScrollChanged(isVisibleProgress: Boolean, offset: Int) {
        requestSendContacts(isVisibleProgress, offset)
    }

    fun completeSendContacts() {
        evaluateJavascript2("window.completeSendContacts()")
    }

    fun cancelSendContactsFromScript() {
        evaluateJavascript2("window.cancelSendContacts()")
    }

    /**
     * The chosen menu item is ignored; the one item added in onCreateContextMenu always downloads
     * the resolved URL, and true marks the click as handled.
     */
    fun onContextMenuItemSelected(
        item: WebViewContextMenuSupport.ContextMenuItem,
        menuItem: MenuItem
    ): Boolean {
        downloadUrl(item.url)
        return true
    }

    fun onBridgeRequest() {
        idCardScanLauncher.launchIdCardScan()
    }

    fun cancelSendContacts() {
        evaluateJavascript2("window.cancelSendContacts()")
    }

    fun onRegistrationSessionKeyUpdate(sessionKey: String) {
        requestReistration(sessionKey)
    }

    fun onAccountSessionInfoUpdate() {
        requestDeregistration()
    }

    fun onAuthenticationChallengeUpdate(challenge: String) {
        requestAuthentication(challenge)
    }

    fun onAccountInfoSyncUpdate() {
        requestDeviceInfo()
    }

    fun onClose(closeUrl: String?) {
        postCloseUrl(closeUrl.orEmpty())
        disablePullToRefresh()
    }

    fun onNavigationRefresh() {
        navClient.updateState(WebNavState.Navigatable.from(getWebView()))
        enablePullToRefresh()
    }

    fun onAppSettingsChanged(appSettingsJsonString: String) {
        requestUpdatingAppSettings(appSettingsJsonString)
    }

    fun onReloadAndTopUpdate() {
        reloadPage()
        cancelIntegrityCheck()
    }

    fun onAppSettingsUpdate(appSettingsJsonString: String) {
        requestAppSettings(appSettingsJsonString)
    }

    fun onRefreshPage() {
        postWhenAttached()
    }

    fun onAccountInfoChanged(changedAccountInfo: String) {
        postJsonEvent(changedAccountInfo)
    }

    fun onSessionKeyUpdate(sessionKey: String) {
        requestPayAuth(sessionKey)
    }

    /**
     * A null string is turned into an exception so that it takes the same path as bad JSON. An
     * unparseable request answers onErrorShowServiceMenu with "Failed to parse request"; a parsed
     * menu that the router cannot map answers "Unknown menu request". Only a resolved destination
     * navigates.
     */
    fun showServiceMenu(jsonString: String?) {
        val menu = try {
            json.decodeFromString<ServiceMenu?>(jsonString ?: throw NullPointerException())
        } catch (e: Exception) {
            null
        }
        if (menu != null) {
            // The router is created lazily on first use and gets the initial URL, or an empty
            // string, as context.
            val destination = serviceMenuRouter.resolveMenuDestination(menu, getInitialUrl().orEmpty())
            if (destination != null) {
                featureNavigator.navigate(destination)
            } else {
                Logger.debug("Unknown menu request: $jsonString")
                val error = ServiceMenuError("Unknown menu request", jsonString)
                evaluateScript(
                    "window.payInAppBrowserCallback.onErrorShowServiceMenu",
                    json.encodeToString(error)
                )
            }
        } else {
            Logger.debug("Failed to parse request: $jsonString")
            val error = ServiceMenuError("Failed to parse request", jsonString)
            evaluateScript(
                "window.payInAppBrowserCallback.onErrorShowServiceMenu",
                json.encodeToString(error)
            )
        }
    }

    fun createServiceMenuRouter(): ServiceMenuRouter {
        return ServiceMenuRouter(appCommonPreferenceRepository, schemeApiRouterAccessor, payAppCountryMediator)
    }

    fun onBridgeDataUpdate(data: String) {
        requestTTS(data)
    }

    fun onVerificationUpdate(data: String) {
        requestScreenOn(data)
    }

    fun finishActivity() {
        (activity as? WebViewActivity)?.finish()
    }

    fun onServiceDataUpdate(data: String) {
        settingPreventCapture(data)
    }

    fun onKeyUpdate(data: String) {
        requestCodeScan(data)
    }

    /**
     * Only the first element of the list is handled; an empty list is only logged, and null or bad
     * JSON is logged as a parse failure.
     */
    fun handleChangedInfoJson(jsonString: String?) {
        val changes = try {
            json.decodeFromString<List<ChangedInfo>?>(jsonString ?: throw NullPointerException())
        } catch (e: Exception) {
            null
        }
        if (changes != null) {
            val info = changes.firstOrNull()
            if (info != null) {
                handleChangedInfo(info)
            } else {
                Logger.verbose("No Changes Exist: $changes")
            }
        } else {
            Logger.debug("Failed to parse json string: $jsonString")
        }
    }

    fun onTokenDataUpdate(data: String) {
        requestVibrationEffect(data)
    }

    /**
     * EncryptedJsonData is put into the script unquoted, so jsonData must already be a valid
     * JavaScript expression such as a JSON object; the other two results call fixed functions that
     * take no arguments.
     */
    fun onCreditCardScanCompleted(response: CreditCardScanResult) {
        when (response) {
            is CreditCardScanResult.EncryptedJsonData -> {
                getWebView().evaluateJavascript(
                    String.format(
                        "window.DCB.setCardInfo(%s);",
                        response.jsonData
                    ), null
                )
            }

            is CreditCardScanResult.NavToAppCard -> {
                getWebView().evaluateJavascript("window.DCB.moveToAppCard();", null)
            }

            is CreditCardScanResult.Cancelled -> {
                getWebView().evaluateJavascript("window.DCB.closeCardScan();", null)
            }
        }
    }

    /**
     * The state is kept for handleBack, and the navigation state is rebuilt from the WebView's
     * current history.
     */
    fun onShowNavigationBar(state: String?) {
        if (devSettingProvider.isHttpDetailLoggingEnabled) {
            val property = StackableToastProperty.NoBtnToast("showNavigationBar($state)")
            stackableToastClient.showToast(property)
        }
        navigationBarState = state
        navClient.updateState(WebNavState.Navigatable.from(getWebView()))
    }

    fun onResultCodeUpdate(resultCode: String) {
        onResultCodeReceived(resultCode)
    }

    /**
     * Builds a two-key map; success = true gives {"cardType":"id","status":"finished"}, false
     * gives status "canceled", and it is dispatched to the page as the card-recog-finish event.
     */
    fun onIdCardScanResult(success: Boolean) {
        val result = mapOf("cardType" to "id", "status" to if (success) "finished" else "canceled")
        val jsonResultString = json.encodeToString(result)
        Logger.info("onCardScanResult: success=$success, jsonResultString=$jsonResultString")
        WebViewEventDispatcher.dispatchEvent(getWebView(), "card-recog-finish", jsonResultString)
    }

    fun onLensResponse(lensResponse: LensResponse) {
        Logger.verbose("lensResponse: $lensResponse")
        evaluateScript(
            "window.payInAppBrowserCallback.onRequestCodeScan",
            json.encodeToString(lensResponse)
        )
    }

    fun onContactsDataUpdate(data: String) {
        launchExternalService(data)
    }

    fun onDataRefresh(data: String) {
        sendTrackingEvent(data)
    }

    fun onResultSecretUpdate(resultCode: String, secret: String) {
        onResultWithSecret(resultCode, secret)
    }

    /**
     * A failed toolbar lookup leaves the bottom tab as it is; only a WebViewActivity host has a
     * bottom tab, so other hosts are not changed.
     */
    private fun updateWebMenuVisibility(url: String?) {
        if (url == null) return

        WebViewUrlPolicyManager.isPayAppToolbarUri(url.toUri()).onSuccess { payappToolbar ->
            Logger.log("BaseWebViewFragment.updateWebMenuVisibility($url): payappToolbar($payappToolbar)")

            (activity as? WebViewActivity)?.let {
                if (payappToolbar) {
                    it.showBottomTab()
                } else {
                    it.hideBottomTabForced()
                }
            }
        }
    }

    /**
     * Only a CREATE of an ACCOUNT or of a CARD tells the wear bus, shows a toast and marks the
     * activity result for update. Any other change sets the result to not update; each call
     * replaces the earlier activity result, so the last change wins.
     */
    fun handleChangedInfo(info: ChangedInfo) {
        if (info.event == ChangedInfo.ChangedInfoEvent.CREATE &&
            info.type == ChangedInfo.ChangedInfoType.ACCOUNT
        ) {
            wearEventBus.produceEvent(lifecycleScope, WearEvent.Created.Account)

            PayToast.makeText(
                requireActivity(),
                R.string.toast_account_created,
                PayToast.Duration.SHORT,
            ).show()

            setResultShouldUpdate(true)
        } else if (info.event == ChangedInfo.ChangedInfoEvent.CREATE &&
            info.type == ChangedInfo.ChangedInfoType.CARD
        ) {
            wearEventBus.produceEvent(lifecycleScope, WearEvent.Created.Card)

            PayToast.makeText(
                requireActivity(),
                R.string.toast_card_created,
                PayToast.Duration.SHORT,
            ).show()

            setResultShouldUpdate(true)
        } else {
            Logger.log("Not supported changes: $info")
            setResultShouldUpdate(false)
        }
    }

    fun getExtraViewContainer(): FrameLayout = getBinding().frameFirst

    /**
     * With no landing URL, a main-tab event is handled by handleMainTabEvent, and anything else
     * loads the home URL. With a landing URL, history is cleared first when asked. Redirect then
     * loads the URL here with its headers, while Open starts a new WebViewActivity.
     */
    open fun handleFeatureNavEvent(event: FeatureNavEvent) {
        val urlLoadType = WebFeatureNavSpec.getUrlLoadType(event.argsBundle())

        val landingUrl = WebFeatureNavSpec.getLandingUrl(event.argsBundle())
        if (landingUrl == null) {
            if (handleMainTabEvent(event)) {
                Logger.log("handleFeatureNavEvent: handleWebTabFeatureNavEvent() true")
                return
            }

            loadHomeUrl()
            Logger.log("handleFeatureNavEvent: handleWebTabFeatureNavEvent() false")
            return
        }

        val headers = WebFeatureNavSpec.getHeadersMap(event.argsBundle())

        val clearHistory = WebFeatureNavSpec.getClearHistory(event.argsBundle())
        // Clearing happens before the new load, so back from the landing page cannot return to
        // pages from before the event.
        if (clearHistory) {
            getWebView().clearHistory()
        }

        Logger.log("handleFeatureNavEvent: landingUrl = $landingUrl")

        when (urlLoadType) {
            UrlLoadType.Redirect -> loadUrlWithHeaders(landingUrl, headers)

            // Before the URL opens in a new activity, this screen is reset to its home page when
            // the private isPullToRefreshEnabled flag is false.
            UrlLoadType.Open -> {
                if (!isPullToRefreshEnabled) {
                    loadHomeUrl()
                }

                WebViewActivity.startWebUrl(requireContext(), landingUrl)
            }
        }
    }

    fun createJsDialogHandler() = JsAlertWebChromeClient { message, result ->
        onJsAlert(message, result)
    }

    /**
     * The check is a plain substring match on the finished URL; a null URL never matches.
     */
    fun handleCancelUrl(cancelUrl: String?) {
        if (cancelUrl?.contains("list?svc=payappbf&cancelUrl=naverapp%3A%2F%2Fclosewindow") == true) {
            walletEventBus.post(lifecycleScope, FriendListEvent.VisitFriendListUrl)
        }
    }

    /**
     * A reload-page tab event tells the page about the tap, logs it, then scrolls to the top when
     * already on the home or an allowed page, or loads home otherwise. A move-tab event only tells
     * the page. Both return true; any other event returns false so the caller loads home.
     */
    fun handleMainTabEvent(event: FeatureNavEvent): Boolean {
        if (FeatureNavSpecWebTab.readReloadPage(event.argsBundle())) {
            evaluateJavascript2("window.payWebViewEvent.mainTabClick()")
            sendTabClickLog()

            if (isCurrentUrlHomeOrAllowed()) {
                scrollToTop()
            } else {
                loadHomeUrl()
            }

            return true
        }

        if (FeatureNavSpecWebTab.readMoveTab(event.argsBundle())) {
            evaluateJavascript2("window.payWebViewEvent.mainTabActive()")
            return true
        }

        return false
    }

    /**
     * The check and the onReady call both run on the activity UI thread, so isReady is read when
     * the posted block runs, not when this is called.
     */
    fun postWhenReady() {
        runOnActivityUiThread { if (isReady) onReady() }
    }

    fun getFragmentContainerView(): FragmentContainerView = getBinding().fragmentContainer

    fun createFileChooser() = FileChooserWebChromeClient(chooseFileLauncher)

    fun postWhenCreated() {
        runOnActivityUiThread { setLoaded(true) }
    }

    fun reloadPage() = getWebView().reload()

    fun createActivityHelper() =
        FullscreenVideoController(
            requireActivity(),
        )

    lateinit var idCardScanLauncher: IdCardScanLauncher

    /**
     * The push-enabled flag is read fresh from the system and the vaccine info from the
     * repository's current value. Push info is then forwarded to pushInfoProvider before the whole
     * AppInfo is sent to onRequestAppInfo as JSON.
     */
    fun requestAppInfo(): Job =
        lifecycleScope.launch {
            appInfo =
                appInfo.copy(
                    push =
                        appInfo.push.copy(
                            isEnabled = PushInfoProvider.areNotificationsEnabled(requireContext()),
                        ),
                    vaccine = vaccineInfoProvider.infoFlow.value,
                )
            // PUSH 정보 업데이트
            val push = appInfo.push
            pushInfoProvider.updatePushInfo(
                push.appId,
                push.appKey,
                push.duId,
                push.deviceId,
                push.deviceType,
                push.isEnabled,
            )

            Logger.log("WebView: appInfo=(${json.encodeToString(AppInfo.serializer(), appInfo)})")

            evaluateScript(
                "window.payInAppBrowserCallback.onRequestAppInfo",
                json.encodeToString(AppInfo.serializer(), appInfo),
            )
        }

    fun createGeolocationMediator() =
        WebViewGeolocationMediator(
            lifecycleScope,
            permissionGranter,
        )

    /**
     * Posted to the UI thread; once it runs, isReady is true and later postWhenReady calls invoke
     * onReady.
     */
    fun postWhenAttached() {
        runOnActivityUiThread { hasMainWebViewLoaded = true }
    }

    /**
     * Runs the two-argument requestCodeScan in lifecycleScope, so it is cancelled when the
     * fragment's lifecycle ends.
     */
    private fun requestCodeScan(data: String): Job = lifecycleScope.launch { requestCodeScan(data, this@BaseWebViewFragment) }

    private fun requestAppSettings(jsonString: String) =
        lifecycleScope.launch {
            evaluateScript(
                "window.payInAppBrowserCallback.onRequestAppSettings",
                jsonString,
            )
        }

    /**
     * Verification runs only when the current URL passes the biz-remit policy; a WebView with no
     * URL is checked as an empty string. Any exception, including a host without biometrics, is
     * swallowed by runCatching.
     */
    fun requestDeviceInfo() =
        lifecycleScope.launch {
            runCatching {
                if (webViewUrlPolicyManager.isPermittedUrlForBizRemit(getWebView().url ?: "")) {
                    getAuthBiometrics()
                        .startVerification(
                            scriptRunner,
                        )
                } else {
                    Logger.warn("requestDeviceInfo: Not permitted URL for BizRemit: ${getWebView().url}")
                }
            }
        }

    fun requestDeregistration() =
        lifecycleScope.launch {
            runCatching {
                getAuthBiometrics()
                    .startEnrollment(
                        scriptRunner,
                    )
            }
        }

    /**
     * HTTP URLs return null so the download support works out the type itself. For other URLs the
     * type is read from the embedded data URL, and any failure, including a missing type, falls
     * back to text/plain.
     */
    private fun resolveMimeType(url: String): String? {
        Logger.debug("Download ==> $url")
        if (url.isHttpUrl) return null
        return runCatching {
            WebEmbeddedData.parse(url).mimeType
                ?: throw RuntimeException("Can not find mimetype from url.")
        }.onFailure {
            Logger.warn("Failed to get mimetype from url. url = ${url.truncate(50)}")
        }.getOrDefault("text/plain")
    }

    /**
     * [지문/얼굴] 인증과 관련된 서비스 처리입니다.
     */
    private fun requestAuthentication(challenge: String) =
        lifecycleScope.launch {
            // The trailing lambda sends the biometric LCS analytics event; errors thrown by the
            // call end inside runCatching and the page gets no reply from here.
            runCatching {
                getAuthBiometrics()
                    .authenticate(
                        challenge,
                        scriptRunner,
                    ) { Analytics.sendLcsEvent(LcsCode.authBiometric) }
            }
        }

    private var captureBlockingDisabled = false

    private var showToolbar: Boolean = false

    open fun setHasNavigated(hasNavigated: Boolean) {
        this.hasNavigated = hasNavigated
    }

    open fun setFinishedLoading(finishedLoading: Boolean) {
        this.finishedLoading = finishedLoading
    }

    open fun isCaptureBlockingDisabled(): Boolean = captureBlockingDisabled

    open fun isShowToolbar(): Boolean = showToolbar

    open fun setShowToolbar(showToolbar: Boolean) {
        this.showToolbar = showToolbar
    }

    /**
     * Attaches navClient to this fragment only when keepAlive is true; initializeWebView calls it
     * before the WebView is built.
     */
    open fun detachNavClient() {
        if (keepAlive) {
            navClient.attach(this)
        }
    }

    /** Navigation 과 관련된 처리를 담당한다. */
    internal open fun createWebViewNavMediator(): WebViewNavMediator =
        WebViewNavMediator(
            webView = getWebView(),
            isHomeUrl = { url -> isHomeOrAllowedUrl(url) },
            webNavClient = navClient,
            onRefresh = { reloadPage() },
            onDiscard = HandleBackCallback(this),
            onShowNavigationBar = {},
            onHideNavigationBar = {},
        )

    // Applies the toolbar policy resolved for the URL, if any.
    private fun updateNavigationState(url: String?) {
        // A null URL keeps the current toolbar, orientation and pull-to-refresh state.
        if (url == null) return
        runCatching {
            // When the toolbar lookup succeeds, its value decides all three settings. For example,
            // true shows the toolbar, unlocks orientation and turns pull to refresh off; false
            // hides the toolbar, locks orientation and turns it back on, subject to
            // isPullToRefreshSupported. A failed lookup changes nothing, and runCatching absorbs
            // URI errors.
            val policy = WebViewUrlPolicyManager.isPayAppToolbarUri(url.toUri())
            if (policy.isSuccess) {
                setToolbarVisible(policy.getOrDefault(isToolbarVisible()))
                setOrientationLocked(!isToolbarVisible())
                if (isToolbarVisible()) {
                    disablePullToRefresh()
                } else {
                    enablePullToRefresh()
                }
            }
        }
    }

    private fun shouldBlockCapture(url: String): Boolean = webViewUrlPolicyManager.isCaptureBlockingUrl(url)

    /**
     * Does nothing when a subclass disables capture blocking or the URL is null; otherwise the
     * capture blocker follows the policy for each started page, so it is turned on and off as the
     * user navigates.
     */
    private fun applyCaptureBlocking(url: String?) {
        if (isCaptureBlockingDisabled() || url == null) return
        val blocked = shouldBlockCapture(url)
        Logger.debug("BaseWebViewFragment.applyCaptureBlocking($url): $blocked")
        captureBlocker.updateEnabled(blocked)
    }

    /**
     * A successful lookup with no last known location is still reported to the page as a failure,
     * with DeviceLocation.UNKNOWN.
     */
    open fun requestDeviceLocation() {
        retrieveLastLocation(
            permissionGranter,
            { location -> location?.let { onDeviceLocationReceived(it) } ?: onRequestDeviceLocationFailure(null) },
            { onRequestDeviceLocationFailure(it) },
        )
    }

    /**
     * Nothing happens before loadPage has run. initializeWebView returns at once after its first
     * run, but onEnterTab still runs on every visible event; isLoadHome is true only while no page
     * has finished loading.
     */
    override fun onVisible() {
        if (isPageStarted()) {
            val isLoadHome = !homeLoaded
            initializeWebView(isLoadHome)
            onEnterTab(isLoadHome)
        }
    }

    override fun onHidden() {
        super.onHidden()
    }

    override fun onDestroyed() {
        super.onDestroyed()
    }

    fun isLoaded() = loaded

    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    fun setInitialized(initialized: Boolean) {
        initialLoadDone = initialized
    }

    /**
     * Reads the binding and the current dark mode flag when it is called; the mediator keeps the
     * dark mode value it was given.
     */
    fun createLoadingMediator(): WebViewLoadingMediator =
        WebViewLoadingMediator(
            this,
            getBinding().webView,
            webLoadingView,
            getBinding().frameSecond,
            navClient,
            isDarkModeEnabled(),
        )

    /**
     * The synchronized check and set of initialLoadDone make the setup run once, even if
     * onVisible, loadPage and loadUrlWithHeaders all call it. The device cookie is set before the
     * WebView is created, so the first request carries it.
     */
    open fun initializeWebView(isLoadHome: Boolean) {
        synchronized(this) {
            if (initialLoadDone) return
            initialLoadDone = true
            detachNavClient()

            val cookieManager = PayCookieManager(requireContext())
            cookieManager.setDeviceCookie()

            // WebViewClients and chrome listeners are registered in this order and forwarded to by
            // WebViewSetup. The four JS interfaces expose the in-app browser, biometrics, app API
            // and pay bridges, and bindLifecycle ties the set to this fragment.
            WebViewSetup
                .createWebView(
                    requireActivity(),
                    getBinding().webView,
                    isShowToolbar(),
                    getInitialUrl().orEmpty(),
                ).apply {
                    addClient(createWebViewClient())
                    addClient(createWebViewNavMediator())
                    addClient(loadingMediator)
                    setChromeListener(createNavigationCallbacks())
                    setChromeListener(createGeolocationMediator())
                    setChromeListener(createFileChooser())
                    setChromeListener(createActivityHelper())
                    setChromeListener(createPermissionMediator())
                    addClient(urlHooker)
                    setChromeListener(createJsDialogHandler())
                    addClient(ttsController)
                    addClient(keepScreenOnController)
                    addJsInterface(createInAppBrowserBridge())
                    addJsInterface(createPayJsBridge())
                    addJsInterface(createNaverAppApiInterface())
                    addJsInterface(createJsBridge())
                    bindLifecycle(this@BaseWebViewFragment)
                }

            getBinding().swipeRefresh.setColorSchemeResources(R.color.refresh_indicator)
            // The swipe listener is attached only when pull to refresh is supported at setup time;
            // a later enablePullToRefresh changes the WebView's support but attaches no listener.
            getBinding().webView.setSupportPullToRefresh(isPullToRefreshSupported())
            if (isPullToRefreshSupported()) {
                getBinding().swipeRefresh.setOnRefreshListener {
                    onSwipeRefresh()
                }
            }

            // loadUrlWithHeaders passes false here so that its own URL is not replaced by the home
            // page.
            if (isLoadHome) {
                loadHomeUrl()
            }
            loadSkeletonUi()
        }
    }

    open fun isPageStarted(): Boolean = pageStarted

    /**
     * 새 창 열림을 지원한다.
     */
    fun createNavigationCallbacks() =
        WebViewWindowClient(
            onCreateWindow = { resultMsg ->
                onCreateMultiWindow(resultMsg)
            },
            onCloseWindow = { onCloseMultiWindow() },
        )

    /**
     * Compares the stored default menu, chosen by whether the user counts as adult under the age
     * policy, with the given menu.
     */
    fun isDefaultMenu(defaultMenu: DefaultMenu): Boolean = appCommonPreferenceRepository.getDefaultMenu(agePolicyResolver.isAdult()) == defaultMenu

  @Inject
  lateinit var payCookieProvider: WebStorageProvider
  private var stateFlag = false
  private var optionEnabled = false

  private var pendingJsResult: JsResult? = null

    /**
     * WebView 화면 Fragment 의 추상 기저 클래스.
     */
  open fun isAuthRequired(): Boolean = authRequired

  open fun isOptionEnabled(): Boolean = optionEnabled

  /**
   * Exact string match with loadUrl or a policy match. A URL that differs from the home URL only
   * by a trailing slash counts only if the policy allows it; isCurrentUrl is the looser check.
   */
  open fun isHomeOrAllowedUrl(url: String?): Boolean = loadUrl == url || isAllowedUrl(url)

  private fun isCurrentUrlAllowed(): Boolean = isCurrentUrl(getWebView().url)

  private fun isCurrentUrlHomeOrAllowed(): Boolean = isHomeOrAllowedUrl(getWebView().url)

  // --- Login / Logout 호출 ---------------------------------------------------
  private fun requestLogin(cause: String): Job = lifecycleScope.launch {
    authSession.requestLogin(requireActivity(), cause)
  }

  /** 로그아웃 후 WebViewActivity 종료. */
  fun requestLogout(cause: String): Job = lifecycleScope.launch {
    // Logout is awaited inside the coroutine before a WebViewActivity host is finished; a tab host
    // stays open.
    authSession.requestLogout(cause)
    (activity as? WebViewActivity)?.finish()
  }

  private fun checkIntegrity(): Job = lifecycleScope.launch {
    // 예외가 코루틴 스코프를 취소하지 않도록 runCatching 으로 감쌈.
    runCatching { getAuthBiometrics().evaluateJavascript(scriptRunner) }
  }

  open fun provideUrlHooker(): WebViewUrlHooker = urlHooker

  // === WebViewClient 콜백 조립 (하위 클래스에서 재정의 가능) ===
  open fun createWebViewClient(): WebViewUrlMonitor = WebViewUrlMonitor(
    getInitialUrl(),
    ::onPageStarted,
    ::onPageFinished,
    ::onReceivedWebError,
    ::onUrlChanged,
  )

  /**
   * Every outcome reaches the page through onRequestPayAuth with the session key: SUCCESS on
   * success, a code from PayAuth.toResultCode on an auth error, and UNKNOWN when the call itself
   * throws, for example when the host has no crypto provider.
   */
  private fun requestPayAuth(sessionKey: String): Job = lifecycleScope.launch {
    // 인증 호출 중 예외가 나면 UNKNOWN 결과 코드를 웹에 전달.
    runCatching {
      // The options carry the session key, a true flag, and the web storage reader and writer so
      // the keypad flow can read and write the same cookies as the WebView.
      naverPayAuthKeypad.checkAuth(
        fragmentManager = parentFragmentManager,
        lifecycleOwner = this@BaseWebViewFragment,
        options = JalsaNoOption(
          sessionKey,
          true,
          payCookieProvider.reader,
          payCookieProvider.writer
        ),
        onSuccess = { authType ->
          val result = PayAuth(sessionKey, DidFinishAuthResultCode.SUCCESS.code)
          val param = json.encodeToString(PayAuth.serializer(), result)
          evaluateScript("window.payInAppBrowserCallback.onRequestPayAuth", param)
        },
        onError = { authError ->
          Logger.d("Failed to requestPayAuth(): $authError")
          val result = PayAuth(sessionKey, PayAuth.toResultCode(authError))
          val param = json.encodeToString(PayAuth.serializer(), result)
          evaluateScript("window.payInAppBrowserCallback.onRequestPayAuth", param)
        }
      )
    }.onFailure { e ->
      Logger.d("Failed to requestPayAuth(): $e")
      val result = PayAuth(sessionKey, DidFinishAuthResultCode.UNKNOWN.code)
      val param = json.encodeToString(PayAuth.serializer(), result)
      evaluateScript("window.payInAppBrowserCallback.onRequestPayAuth", param)
    }
  }

  private fun createPermissionMediator(): WebViewPermissionMediator {
    return WebViewPermissionMediator(
      requireActivity(),
      permissionGranter
    )
  }

  /**
   * Safe to call with no job pending; it always leaves the field null.
   */
  private fun cancelIntegrityCheck() {
    integrityCheckJob?.cancel()
    integrityCheckJob = null
  }

  /**
   * Cancels a JS dialog result still waiting, so the page is not left blocked when the screen
   * closes.
   */
  private fun cancelPendingJsResult() {
    pendingJsResult?.cancel()
    pendingJsResult = null
  }

    private var isPullToRefreshEnabled = true

    private fun handleCreditCardScan(event: CreditCardScanEvent) {
        creditCardScanLauncher.startScan(event.publicKey)
    }

    /**
     * Builds the three callbacks: success calls window.completeSendContacts(), while cancel and
     * failure both call window.cancelSendContacts().
     */
    open fun requestSendContacts(isVisibleProgress: Boolean, offset: Int) {
        val context = requireContext()
        requestSendContacts(
            context, permissionGranter, isVisibleProgress, offset,
            { completeSendContacts() },
            { cancelSendContactsFromScript() },
            { cancelSendContacts() },
        )
    }

    private fun requestSendContacts(
        context: Context,
        permissionGranter: PermissionGranter,
        isVisibleProgress: Boolean,
        offset: Int,
        onSuccess: () -> Unit,
        onCancel: () -> Unit,
        onFailure: () -> Unit,
    ): Job =
        lifecycleScope.launch {
            // The argument order, with permissionGranter first and the fragment second, matches
            // neither member overload, so this call goes to a top-level requestSendContacts.
            requestSendContacts(permissionGranter, this@BaseWebViewFragment, context, isVisibleProgress, offset, onSuccess, onCancel, onFailure)
        }

    private fun createNaverAppApiInterface(): NaverAppApiJSInterface =
        NaverAppApiJSInterface(getBinding().webView, lifecycleScope, deviceScreenSecureProvider)

    /**
     * The flag itself is not stored; the WebView's support is set directly, and enabling still
     * depends on isPullToRefreshSupported.
     */
    open fun setPullToRefreshEnabled(isEnabled: Boolean) {
    Logger.debug(
        String.format(
            Locale.getDefault(),
            "BaseWebViewFragment.setPtrEnabled(%s)",
            isEnabled
        )
    )
    if (isEnabled) {
        enablePullToRefresh()
    } else {
        disablePullToRefresh()
    }
    }


    /**
     * Null is never allowed; other URLs are checked against the policy group given by
     * urlPolicyType.
     */
    open fun isAllowedUrl(url: String?): Boolean =
        if (url == null) {
            false
        } else {
            webViewUrlPolicyManager.isUrlAllowed(url, urlPolicyType)
        }

    /**
     * A WebViewActivity host counts as active even when the fragment is not resumed; tabs in other
     * hosts count only when resumed.
     */
    fun isActiveScreen(): Boolean =
        this.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) ||
                activity is WebViewActivity

    /**
     * A WebViewActivity host is finished; in any other host the screen returns to its home URL.
     */
    fun closeFragment() {
        val webViewActivity = activity as? WebViewActivity
        if (webViewActivity != null) {
            webViewActivity.finish()
            return
        }
        loadHomeUrl()
    }

    /**
     * Two URLs are the same page when they are equal after trailing slashes are removed, or when
     * scheme, host and path match. For example, a home URL ending in /home/ matches the same URL
     * ending in /home, and one with an added ?tab=2 query or #top fragment matches on the second
     * test.
     */
    fun isCurrentUrl(url: String?): Boolean {
        if (url == null) {
            return false
        } else {
            val loadPageUrl = loadUrl
            // Same page when equal apart from trailing slashes, or when scheme, host and path match.
            if (loadPageUrl.trimEnd('/') == url.trimEnd('/')) {
                return true
            }
            val targetUri = Uri.parse(url)
            val loadPageUri = Uri.parse(loadPageUrl)
            return targetUri.getScheme() == loadPageUri.getScheme() && targetUri.getHost() == loadPageUri.getHost() && targetUri.getPath() == loadPageUri.getPath()
        }
    }

    /**
     * Sends loadUrl, the home URL, to the page as a string literal.
     */
    open fun requestRootURL() {
        lifecycleScope.launch {
            evaluateScript("window.payInAppBrowserCallback.onRequestRootURL", loadUrl)
        }
    }

    /**
     * Each biometrics request from the page goes to the coroutine helpers below, which swallow
     * errors; the initial URL is passed as the bridge's tag.
     */
    private fun createPayJsBridge(): PayBiometricsJSInterface =
        PayBiometricsJSInterface(
            getInitialUrl().orEmpty(),
            onCheckIntegrity = { checkIntegrity() },
            onRequestRegistration = { sessionKey -> requestReistration(sessionKey) },
            onRequestDeregistration = { requestDeregistration() },
            onRequestAuthentication = { challenge -> requestAuthentication(challenge) },
            onRequestDeviceInfo = { requestDeviceInfo() },
        )

    /**
     * bridge function layer between JS and App.
     */
    protected fun createJsBridge(): PayInAppBrowserJSInterface {
        // The page's callbacks map one to one onto the helpers in this class. onNotifyWebPrepared
        // sets pageReady, so later page finishes post hasMainWebViewLoaded, and calls onReady at
        // once. A null pay-auth session key is ignored.
        return PayInAppBrowserJSInterface(
            tag = getInitialUrl().orEmpty(),
            webView = getWebView(),
            coroutineScope = lifecycleScope,
            commonPreferencesRepository = commonPreferencesRepository,
            onShowNavigationBar = { state -> onShowNavigationBar(state) },
            onHideNavigationBar = { onHideNavigationBarRequested() },
            onDidFinishAuth = { resultCode -> onResultCodeReceived(resultCode) },
            onDidFinishAuthV2 = { resultCode, secret -> onResultWithSecret(resultCode, secret) },
            onShowServiceMenu = { jsonString -> showServiceMenu(jsonString) },
            onNotifyDeviceAuthError = { notifyDeviceAuthError() },
            onRequestDeviceLocation = { requestDeviceLocation() },
            onRequestAppInfo = { requestAppInfo() },
            onRequestRootURL = { requestRootURL() },
            onRefreshNavigationBar = { onNavigationRefresh() },
            onRequestAppSettings = { jsonString -> requestAppSettings(jsonString) },
            onUpdateAppSettings = { jsonString -> requestUpdatingAppSettings(jsonString) },
            onNotifyWebPrepared = {
                pageReady = true
                onReady()
            },
            onNotifyDidChangeOccur = { jsonString -> handleChangedInfoJson(jsonString) },
            onRequestPayAuth = { sessionKey -> sessionKey?.let { requestPayAuth(it) } },
            onRequestTTS = { data -> requestTTS(data) },
            onRequestScreenOn = { data -> requestScreenOn(data) },
            onSettingPreventCapture = { data -> settingPreventCapture(data) },
            onRequestCodeScan = { data -> requestCodeScan(data) },
            onRequestVibrationEffect = { data -> requestVibrationEffect(data) },
            onHistoryBackDetected = { navClient.updateState(WebNavState.Navigatable.from(getWebView())) },
            onTrackingEvent = { data -> sendTrackingEvent(data) },
            onLaunchExternalService = { data -> launchExternalService(data) },
        )
    }

    private fun createInAppBrowserBridge(): InAppBrowserJSInterface =
        InAppBrowserJSInterface(
            getInitialUrl().orEmpty(),
            onRequestSendContacts = { isVisibleProgress, offset -> requestSendContacts(isVisibleProgress, offset) },
            onRequestCardScan = { event -> onCardScanEvent(event) },
        )


    /**
     * Any Throwable, including a host without biometrics, is caught and dropped, so the page gets
     * no reply when registration cannot start.
     */
    private fun requestReistration(sessionKey: String): Job =
        lifecycleScope.launch {
            try {
                val biometrics = getAuthBiometrics()
                biometrics.authenticateSession(sessionKey, scriptRunner) {
                    Analytics.sendLcsEvent(LcsCode.authBiometric)
                }
            } catch (error: Throwable) {
            }

        }

    /**
     * Runs processExternalService with the raw data from the page, in lifecycleScope.
     */
    private fun launchExternalService(data: String): Job =
        lifecycleScope.launch {
            processExternalService(data)
        }

    private fun requestScreenOn(data: String): Job =
        lifecycleScope.launch {
            requestScreenOn(data, this@BaseWebViewFragment)
        }

    /**
     * The JSON string is sent on unparsed as a string literal to onUpdateAppSettings.
     */
    private fun requestUpdatingAppSettings(jsonString: String): Job =
        lifecycleScope.launch { evaluateScript("window.payInAppBrowserCallback.onUpdateAppSettings", jsonString) }

    private fun requestTTS(data: String): Job =
        lifecycleScope.launch {
            requestTTS(data, this@BaseWebViewFragment)
        }

    /**
     * Provider and service name are matched case-insensitively, lowercased with Locale.ROOT so the
     * device locale cannot change the result. Only "eltetec" with "offerwall" is handled; any
     * other pair throws UnsupportedExternalServiceException, which the caller must handle.
     */
    private fun handleExternalService(externalService: ExternalService) {
        val locale = Locale.ROOT
        val provider = externalService.provider.lowercase(locale)
        if (provider != "eltetec") {
            throw UnsupportedExternalServiceException(
                "Unsupported external service: provider(" + externalService.provider + ')'
            )
        } else {
            val serviceName = externalService.serviceName.lowercase(locale)
            if (serviceName != "offerwall") {
                throw UnsupportedExternalServiceException(
                    "Unsupported external service: serviceName(" + externalService.serviceName + ')'
                )
            } else {
                this.eltetecAdLauncher.showOfferwall(
                    externalService.userKey,
                    externalService.category
                )
            }
        }
    }

    /**
     * -1 is the value of Activity.RESULT_OK; the extra_should_update flag tells the caller whether
     * to refresh, and each call replaces the earlier result.
     */
    fun setResultShouldUpdate(shouldUpdate: Boolean) {
        val activity = requireActivity()
        val intent = Intent()
        intent.putExtra("extra_should_update", shouldUpdate)
        activity.setResult(-1, intent)
    }

    /**
     * Empty hooks for auth results from the page; subclasses that need them override them.
     */
    open fun onResultCodeReceived(resultCode: String) {
    }

    open fun onResultWithSecret(resultCode: String, secret: String) {
    }

    /**
     * The method string is run as is with no quoting, unlike evaluateScript; the caller must pass
     * a complete script such as a function call.
     */
    fun evaluateJavascript2(method: String) {
        Logger.info("getWebView().evaluateJavascript(UA:" + getWebView().getSettings().getUserAgentString() + "): " + method)
        getWebView().evaluateJavascript(method, null)
    }

    /**
     * An event is accepted when its name equals the initial URL, is the wildcard AnyWeb, or is a
     * route name of that initial URL; with no initial URL, only AnyWeb matches.
     */
    private fun isAllowedEventName(eventName: String): Boolean =
        eventName == getInitialUrl() || eventName == "AnyWeb" ||
                getInitialUrl()?.let { FeatureNavSpecWebTab.isRouteNamed(it, eventName) } == true

    open fun disablePullToRefresh() {
        getBinding().webView.setSupportPullToRefresh(false)
    }

    /**
     * Enabling still depends on isPullToRefreshSupported, so a URL policy that turned it off keeps
     * it off.
     */
    open fun enablePullToRefresh() {
        getBinding().webView.setSupportPullToRefresh(isPullToRefreshSupported())
    }

    @Inject lateinit var schemeApiRouterAccessor: ApiRouterFacade

    protected fun evaluateScript(method: String, param: String) {
        // The param is passed as a quoted, escaped string literal, e.g. method "window.foo" and
        // param "abc" give window.foo("abc").
        val script = "$method(${json.encodeToString(param)})"
        Logger.debug("getWebView().evaluateJavascript(UA:${getWebView().settings.userAgentString}): $script")
        getWebView().evaluateJavascript(script, null)
    }

    /**
     * Runs once the fragment is started. The MSS checker must be set up: if not, a long toast is
     * shown and the thrown exception goes to onFailure. Both security inspections run before the
     * scan starts. Any failure ends the web session of a live WebViewActivity host; other hosts
     * are left as they are.
     */
    private fun launchIdCardScan(event: IdCardScanEvent) {
        launchWhenStarted {
            runCatching {
                if (!mssChecker.isInitialized()) {
                    requireContext().applicationContext.let { applicationContext ->
                        PayToast
                            .makeText(applicationContext, R.string.mssUnavailableMessage, PayToast.Duration.LONG)
                            .show()
                    }
                    throw RuntimeException("MSS not initialized. Maybe memory has been cleared.")
                }
                mssChecker.requestInspectionForce()

                antivirusChecker.requestInspection(true)

                idCardScanLauncher.startIdCardScan(event.useCase, event.sessionName, event.sessionToken)
            }.onFailure {
                Logger.warn("Failed to launch id card scan. $it")
                val hostActivity = activity as? WebViewActivity
                if (hostActivity != null && hostActivity.isActivityAlive()) {
                    hostActivity.terminateWeb()
                }
            }
        }
    }

    /**
     * Null data makes the !! throw inside runCatching, and bad JSON or an unknown style also
     * fails, so every such case falls back to MEDIUM; every style ends in the same vibrate call.
     */
    fun requestVibrationEffect(data: String?) =
        lifecycleScope.launch {
            val style =
                runCatching {
                        val request = json.decodeFromString<VibrationRequest>(data!!)
                        VibrationStyle.from(request.style)
                    }
                    .getOrDefault(VibrationStyle.MEDIUM)

            when (style) {
                VibrationStyle.LIGHT,
                VibrationStyle.MEDIUM,
                VibrationStyle.HEAVY -> vibrationWrapper.vibrate()
            }
        }

    open fun setOrientationLocked(isOrientationLocked: Boolean) {
        orientationLocked = isOrientationLocked
    }

    /**
     * The list fills the screen as a placeholder, so vertical scrolling is turned off.
     */
    private fun loadFailUi() {
        getBinding().recyclerView.apply {
            isVisible = true
            layoutManager =
                object : LinearLayoutManager(this@BaseWebViewFragment.context) {
                    override fun canScrollVertically(): Boolean = false
                }
            configureRecyclerView(this)
        }
    }

    /**
     * URL 정책에 따라 화면 방향을 적용합니다.
     */
    private fun applyOrientationForUrl(url: String?) {
        // Landscape is allowed only for URLs the policy lists; every other started page locks the
        // host activity to portrait, so leaving such a page rotates back.
        url ?: return
        val requestedOrientation =
            if (webViewUrlPolicyManager.isSupportLandscapeMode(url)) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        requireActivity().requestedOrientation = requestedOrientation
    }

    /** 하위 클래스에서 RecyclerView 설정이 필요할 때 재정의합니다. */
    open fun configureRecyclerView(recyclerView: RecyclerView) {
        // Default adapter setup; subclasses can replace it with their own placeholder.
        applySkeletonAdapter(recyclerView)
    }

    open var supportPullToRefresh = false

    /**
     * Read from the param_logout_when_close argument in onCreate; false when the argument is
     * missing.
     */
    private var logoutWhenClose = false

    /**
     * The WebView and URL are registered with AdMobWebViewRegistrar before each load.
     */
    fun loadUrl(url: String) {
        AdMobWebViewRegistrar.register(getWebView(), url)
        getWebView().loadUrl(url)
    }

    open fun scrollToTop() {
        getWebView().scrollTo(0, 0)
    }

    /**
     * When the WebView has not been set up yet, homeLoaded is set first so the setup does not load
     * the home page over this URL; the reload-pending flag is then set and the URL loads with its
     * extra headers.
     */
    fun loadUrlWithHeaders(url: String, headerMap: Map<String, String>) {
        if (initialLoadDone.not()) {
            homeLoaded = true
            initializeWebView(false)
        }
        setReloadPending(true)
        AdMobWebViewRegistrar.register(getWebView(), url)
        getWebView().loadUrl(url, headerMap)
    }

    fun sendTrackingEvent(data: String): Job = lifecycleScope.launch {
        TrackingEventSender.send(data)
    }

    /**
     * Posts to the UI thread, because showServiceMenu touches the WebView and navigation.
     */
    fun dispatchRequest(request: String) {
        runOnActivityUiThread { showServiceMenu(request) }
    }

    /**
     * payAuthChecker handles the device auth error; its callback finishes the host activity.
     */
    fun notifyDeviceAuthError() {
        Logger.log("BaseWebViewFragment.notifyDeviceAuthError()")
        payAuthChecker.onDeviceAuthError { activity?.finish() }
    }

    /**
     * Only a case-insensitive "true" adds FLAG_SECURE; any other value, such as "false", "1" or
     * "", clears it. Nothing happens when the fragment has no activity.
     */
    fun settingPreventCapture(data: String): Job = lifecycleScope.launch {
        val window = activity?.window ?: return@launch
        if (data.toBoolean()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * Location permission is requested before the last location is read. Any exception on the way
     * goes to onFailure; a missing last location arrives as onSuccess(null).
     */
    @SuppressLint("MissingPermission")
    fun retrieveLastLocation(
        permissionGranter: PermissionGranter,
        onSuccess: (Location?) -> Unit,
        onFailure: (Throwable) -> Unit
    ): Job = lifecycleScope.launch {
        runCatching {
            permissionGranter.requestPermissions(permissions.toTypedArray())
            fusedLocationClient.lastLocation.await()
        }.fold(
            onSuccess = onSuccess,
            onFailure = onFailure
        )
    }

    @javax.inject.Inject
    lateinit var vibrationWrapper: ContextVibrator

    open var pageReady: Boolean = false

    open var skeletonShown: Boolean = false

    /**
     * Throws a NullPointerException outside the view's lifetime, before onCreateView.
     */
    fun getBinding(): WebScreenBinding = binding!!

    /**
     * Pull to refresh is set from supportPullToRefresh, which defaults to false, rather than from
     * the URL policy, and the home URL is registered before it loads.
     */
    open fun loadHomeUrl() {
        Logger.log("handleFeatureNavEvent: loadHomeUrl(): ${loadUrl}")
        setReloadPending(true)

        getBinding().webView.setSupportPullToRefresh(supportPullToRefresh)
        val url = loadUrl
        AdMobWebViewRegistrar.register(getWebView(), url)
        getWebView().loadUrl(url)
    }

    /**
     * A context-menu download has no content disposition, so an empty string is passed along with
     * the resolved MIME type.
     */
    fun downloadUrl(url: String) {
        webViewFileDownloadSupport.downloadFile(
            getBinding().webView,
            permissionGranter,
            url,
            "",
            resolveMimeType(url)
        )
    }

    /**
     * 스켈레톤 UI 표시
     */
    fun loadSkeletonUi() {
        // The skeleton shows only when isReady is already true, and it is always hidden about 5000
        // ms later by a coroutine that starts once the lifecycle is created.
        getBinding().recyclerView.visibility = if (isReady) View.VISIBLE else View.GONE
        getBinding().recyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = false
        }
        applySkeletonAdapter(getBinding().recyclerView)

        // 5초 후 스켈레톤 숨김
        lifecycleScope.launchWhenCreated {
            delay(5000)
            hideSkeletonView()
        }

    }

    /**
     * Any earlier retry is cancelled so only one is pending. When the scheduler fires, the page
     * reloads and the job is cancelled and cleared again.
     */
    fun startRetryScheduler() {
        cancelIntegrityCheck()
        integrityCheckJob = networkFailRetryScheduler.schedule {
            onReloadAndTopUpdate()
        }
    }

    /**
     * 스켈레톤 기본 어댑터 설정
     */
    open fun applySkeletonAdapter(recyclerView: RecyclerView) {
        recyclerView.adapter = LoadingPlaceholderAdapter()
    }

    @javax.inject.Inject
    lateinit var appConfigProvider: AppConfigStore

    private val serviceMenuRouter by lazy { createServiceMenuRouter() }

    open val keepAliveWebView: Boolean = false

    private var loadedInitialRequest = false

    /**
     * Order matters for later calls: every launcher and the location client is ready before
     * onViewCreated can start a page, and the permission host is set before any bridge asks for
     * permissions.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mssChecker = dagger.hilt.EntryPoints.get(
            requireContext().applicationContext,
            MssChecker.EntryPoint::class.java
        ).mssChecker

        arguments?.apply {
            logoutWhenClose = getBoolean("param_logout_when_close", false)
        }
        // The subclass listener is read once here, so overriding getPageFinishedListener affects
        // only screens created afterwards.
        resultCallback = getPageFinishedListener()

        // WebView 파일선택 Launcher 초기화
        chooseFileLauncher = ChooseFileForWebViewLauncher(requireActivity(), permissionGranter)
        lifecycle.addObserver(chooseFileLauncher)

        // PermissionGranter Permission Host 초기화
        permissionGranter.setPermissionHost(FragmentPermissionHost(this))

        // 위치 정보 클라이언트 초기화
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        // 카드 리더기 Launcher 초기화
        creditCardScanLauncher = CreditCardScanLauncher(
            requireActivity(),
            lifecycle,
            apiPhaseProvider.resolvePhase(),
            welriTecAppInfoProvider,
            welriTecAuthInfoProvider
        ) { ccResponse -> onCreditCardScanCompleted(ccResponse) }

        // 신분증 스캔 연동용 Bridge 초기화
        idCardScanLauncher = IdCardScanLauncher(
            requireActivity(),
            this,
            apiPhaseProvider.resolvePhase(),
            welriTecAppInfoProvider,
            welriTecAuthInfoProvider,
            welriTecIdCardConfigProvider
        ) { success -> onIdCardScanResult(success) }

        // 렌즈 스캔 연동용 Launcher 초기화
        payLensLauncher = LensScanHandler(
            this,
            lifecycle
        ) { onLensResponse(it) }
    }

    /**
     * webview long click 메뉴 생성
     */
    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        // Adds at most one item, with id 1, and only when WebViewContextMenuSupport resolves
        // something for the long-pressed target and the current URL.
        super.onCreateContextMenu(menu, v, menuInfo)
        val context: Context = requireContext()
        val hitTestResult = getWebView().hitTestResult
        val contextMenuItem = WebViewContextMenuSupport.resolve(context, hitTestResult, getWebView().url)
        contextMenuItem?.let { menuItem ->
            menu.add(
                0,
                1,
                0,
                menuItem.title
            )?.setOnMenuItemClickListener { item ->
                onContextMenuItemSelected(menuItem, item)
            }
        }
    }

    /**
     * Final so that every subclass uses this same layout, which the rest of the class reaches
     * through getBinding().
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = WebScreenBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * The blob controller is detached and the WebView released while the binding still exists,
     * before super runs.
     */
    override fun onDestroyView() {
        blobDataController.detach(getBinding().webView)
        WebViewSetup.release(getBinding().webView)
        super.onDestroyView()
    }

    /**
     * Binds the capture blocker, banner and toast client, starts the page only the first time,
     * registers visibility and retry observers, applies dark mode, then subscribes to navigation,
     * reload and app-info flows tied to the view lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        captureBlocker.attachToFragment(this, captureBlocked)
        bannerClient.bindToFragment(this, hasBanner())
        stackableToastClient.bind(this)

        // A recreated view of a fragment that already started its page skips this; setup then
        // comes from onVisible.
        if(!isPageStarted()) {
            loadPage()
        }

        LifecycleObserverHelper(this).register(this)
        networkFailRetryScheduler.attach(this)

        ttsController.bindLifecycle(lifecycle)
        keepScreenOnController.bind(getWebView())
        refreshDarkMode()
        webViewUrlPolicyManager.init()


        // 네비게이션 이동 반응
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // FilteredNavEvents drops null events and those not meant for this screen before
            // NavEventCollector handles them.
            FilteredNavEvents(featureNavigator.navEvents().filterNotNull(), this@BaseWebViewFragment)
                .collect(NavEventCollector(this@BaseWebViewFragment))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Reloads the current page when the notification list is dismissed or the vaccine
            // state changes; the tags are fixed strings shared with the senders.
            uiReloadEventBus.onRefresh(
                tag = "OnDismissNotiListFragment",
                action = {
                    Logger.d("$type: uiReloadEventBus.onRefresh(ON_DISMISS_NOTI_LIST_FRAGMENT)")
                    reloadPage()
                }
            )
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            uiReloadEventBus.onRefresh(
                tag = "OnChangedVaccineState",
                action = {
                    Logger.d("$type: uiReloadEventBus.onRefresh(ON_CHANGED_VACCINE_STATE)")
                    reloadPage()
                }
            )
        }

        // Screens that keep the default name Unknown get no go-home listener. For example, a
        // screen named Home listens on the tag Home:goHome and loads its home URL; the listener is
        // re-registered each time the view resumes.
        if(type != "Unknown") {
            viewLifecycleOwner.repeatWhenResumed {
                uiReloadEventBus.onRefresh(
                    tag = "$type:${goHomeAction}",
                    action = {
                        Logger.d("$type: uiReloadEventBus.onRefresh($type:${goHomeAction})")
                        loadHomeUrl()
                    }
                )
            }
        }


        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Rebuilds AppInfo whenever either the app config or the push info changes, for as
            // long as the view is started.
            combine(
                appConfigProvider.stateFlow,
                pushInfoProvider.infoFlow
            ) { appConfig, pushInfo -> buildAppInfo(appConfig, pushInfo) }
                .collect(AppInfoCollector(this@BaseWebViewFragment))
        }


        // The header's retry button clears the error and reloads the page.
        getBinding().header.bindErrorView(
            ErrorContent.NetworkUnavailableError,
            onButtonClick = { retryLoad() }
        )

        blobDataController.attach(getBinding().webView)
        getBinding().webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            onDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength)
        }
        // Long-press context menus are registered only when an activity exists.
        if(activity != null) registerForContextMenu(getBinding().webView)

        // The reload-on-resume flag comes from the disable-loading policy of the home URL, falling
        // back to the current dark mode flag.
        setReloadOnResume(isDarkModeUrl())
        // Toolbar visibility starts from the disable-p2r policy of the home URL. When it is
        // visible, orientation is unlocked and pull to refresh is turned off.
        setToolbarVisible(isCloseAllUrl())
        Logger.d("[$type] BaseWebViewFragment.onViewCreated: disableP2r(${isToolbarVisible()})")
        if(isToolbarVisible()) {
            setOrientationLocked(false)
            disablePullToRefresh()
        }

        launchWhenResumed {
            appUiReadyProvider.readyStateFlow.collect(FlagCollector(this@BaseWebViewFragment))
        }

        // Both branches call the same handler, so isSuccess does not change the outcome; only the
        // modified flag in the bundle decides whether the page reloads.
        activity?.supportFragmentManager?.setFragmentResultListener("request_key_card_management", viewLifecycleOwner) { requestKey, result ->
            if (requestKey == "request_key_card_management") {

                // 결과 데이터 추출
                val event = result.getString("event")
                val message = result.getString("message")

                // 성공/실패에 따른 처리
                when {
                    result.getBoolean("isSuccess") -> {
                        onCardManagementResult(requestKey, result)
                    }
                    !result.getBoolean("isSuccess") -> {
                        onCardManagementResult(requestKey, result)
                    }
                }
            }
        }
    }
    /**
     * The home URL for every load and comparison; by default it is the initial URL, or an empty
     * string when there is none.
     */
    open val loadUrl: String
        get() = getCurrentUrl()

    /** The home page of this web screen. */
    open fun getCurrentUrl(): String = getInitialUrl().orEmpty()

    /**
     * Set through postWhenAttached once the page reports it is prepared and a page has finished;
     * isReady returns it.
     */
    var hasMainWebViewLoaded = false

    var hasLoadedOnce = false

    /**
     * Created lazily on first access, as a separate instance from loadingMediator.
     */
    val webViewLoadingMediator: WebViewLoadingMediator by lazy {
        createLoadingMediator()
    }

    open val isReady: Boolean
        get() = hasMainWebViewLoaded

    open fun onReady() {}

    fun postJsonEvent(jsonString: String) {
        runOnActivityUiThread { handleChangedInfoJson(jsonString) }
    }

    /**
     * Shows the network error header and starts a retry.
     */
    fun showErrorLayout() {
        getBinding().header.root.run {
            visibility = View.VISIBLE
            startRetryScheduler()
        }
    }

    // Outside the feature-flagged build the URL passed in the arguments takes precedence
    open fun getInitialUrl(): String? {
        // When the feature flag is on, the arguments are ignored. Otherwise, options parsed from
        // the arguments give the URL through their devUserAgent field; without options, or when
        // that field is null, the app config's initial URL is used.
        if (FeatureFlag.isEnabled()) return coreAppConfig.initialUrl

        val options = WebViewOptions.fromBundle(arguments) ?: return coreAppConfig.initialUrl

        return options.devUserAgent ?: coreAppConfig.initialUrl
    }

    /**
     * The close URL goes in as the navigation bar state, so the next handleBack loads it instead
     * of the home page.
     */
    fun postCloseUrl(closeUrl: String) {
        runOnActivityUiThread { onShowNavigationBar(closeUrl) }
    }

    /**
     * When the close-all lookup succeeds with true, the host's toolbar is hidden; false shows it;
     * a failed lookup leaves it alone.
     */
    fun updateCloseAllParam(newWindowUrl: String?) {
        newWindowUrl?.run {
            val uri = Uri.parse(this)
            WebViewUrlPolicyManager.run {
                val result = isCloseAllUri(uri)
                if (result.isSuccess) {
                    val isCloseAll = result.getOrDefault(true)
                    Logger.log("BaseWebViewFragment.updateNewWindowCloseAllParam($newWindowUrl): isCloseAll($isCloseAll)")
                    setSurfaceVisible(!isCloseAll)
                }
            }
        }
    }

    /**
     * Returns the status bar view or null on API 36 and up, and Unit otherwise. When the screen is
     * not active only the state is logged, so a background tab does not recolor the shared window.
     */
    open fun updateUiMode(isDarkMode: Boolean): Any? {
        val w = requireActivity().window
        if (isActiveScreen()) {
            Logger.log("BaseWebViewFragment.updateUiMode($isDarkMode)")
            val bgResId = if (isDarkMode) {
                R.color.dark_frontmost_bg
            } else {
                R.color.white_bg
            }
            getBinding().dividerView.setBackgroundResource(bgResId)
            // From API 36 the window's status bar color is not set; the insets controller picks
            // light or dark icons and the host's status bar view, if it has one, is given the
            // background.
            if (Build.VERSION.SDK_INT >= 36) {
                // Status bar color is not applied here; the hosting activity's view is tinted instead
                WindowCompat.getInsetsController(w, getBinding().root).run {
                    isAppearanceLightStatusBars = !isDarkMode
                }
                return (activity as? ActivityViewProvider)?.run {
                    this
                        .statusBarView.apply { setBackgroundResource(bgResId) }
                }
            }
            // On older APIs the status bar color is also copied to the bottom bar and the WebView
            // background, so they match.
            w.statusBarColor = w.context.getColor(bgResId)
            getBinding().constraintBottom.setBackgroundColor(w.statusBarColor)
            getBinding().webView.setBackgroundColor(w.statusBarColor)
            // Dark mode clears the light-status-bar bit so icons turn light; light mode sets it;
            // other flag bits are kept.
            w.decorView.systemUiVisibility = if (isDarkMode) {
                (w.decorView.systemUiVisibility) and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                (w.decorView.systemUiVisibility) or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            return Unit
        } else {
            Logger.log("BaseWebViewFragment.updateUiMode($isDarkMode): else(${lifecycle.currentState})")
            return Unit
        }
    }

    open fun isDarkModeEnabled() = darkModeEnabled

    /**
     * Pushes the current flag to the WebView and the window colors; onViewCreated calls it once
     * before any page starts.
     */
    fun refreshDarkMode() {
        getBinding().webView.setDarkMode(isDarkModeEnabled())
        updateUiMode(isDarkModeEnabled())
    }

    /**
     * Reads the disable-loading policy of the home URL; any parse or lookup failure returns the
     * current dark mode flag.
     */
    fun isDarkModeUrl(): Boolean {
        val result = runCatching {
            val uri = Uri.parse(loadUrl)
            val result: Boolean = WebViewUrlPolicyManager.isDisableLoadingUri(uri).getOrDefault(isDarkModeEnabled())
            result
        }
        return result.getOrDefault(isDarkModeEnabled())
    }

    /**
     * Each access binds the Lottie view to the lifecycle again and returns it.
     */
    val webLoadingView: LifecycleBoundLottieAnimationView
        get() = getBinding().lottieView.bindToLifecycle(lifecycle)

    /**
     * A WebViewActivity host cancels any pending JS dialog result and finishes. In other hosts,
     * with no usable saved state, the skeleton shows and home loads; otherwise the saved URL
     * loads. The saved state is cleared either way, so a second back returns home.
     */
    open fun handleBack(byBackKey: Boolean) {
        (activity as? WebViewActivity)?.let { activity ->
            cancelPendingJsResult()
            activity.finish()
            return
        }
        // The JavaScript value undefined can arrive as the literal string "undefined", so it is
        // treated like no state.
        if (navigationBarState.isNullOrEmpty() || navigationBarState == "undefined") {
            loadSkeletonUi()
            loadHomeUrl()
        } else {
            navigationBarState?.run {
                getWebView().loadUrl(this)
            }
        }
        navigationBarState = null
    }

    /**
     * Each URL change sets dark mode from isPermittedUrl, then applies it to the WebView and the
     * window; a null URL keeps the current mode.
     */
    fun updateDarkMode(url: String?) {
        if (null == url) {
            return
        }
        darkModeEnabled = WebViewUrlPolicyManager.isPermittedUrl(url)
        getBinding().webView.setDarkMode(isDarkModeEnabled())
        Logger.log("BaseWebViewFragment.updateUiMode($url): ${isDarkModeEnabled()}")
        updateUiMode(isDarkModeEnabled())
    }

    /**
     * Reads the disable-p2r policy of the home URL, falling back to the current toolbar visibility
     * on failure.
     */
    fun isCloseAllUrl(): Boolean {
        val result = runCatching {
            val uri = Uri.parse(loadUrl)
            val result: Boolean =
                WebViewUrlPolicyManager.isDisableP2rUri(uri).getOrDefault(isToolbarVisible())
            result
        }
        return result.getOrDefault(isToolbarVisible())
    }

    fun getWebView(): NestedScrollWebView = getBinding().webView

    /**
     * The result query parameter, or null when it is missing, is returned as extra_result with
     * RESULT_OK, and only a WebViewActivity host is finished.
     */
    open fun finishWithResult(deepLinkUri: Uri) {
        val returnValue = deepLinkUri.getQueryParameter("result")
        activity?.let { activity ->
            val intent = Intent().apply {
                putExtra("extra_result", returnValue)
            }
            activity.setResult(Activity.RESULT_OK, intent)
        }
        (activity as? WebViewActivity)?.finish()
    }

    /** Tells which web tab this is in logs and reload tags; subclasses name themselves. */
    open fun getScreenName(): String = "Unknown"

    /**
     * Used in logs and in the go-home reload tag; the default Unknown turns that listener off.
     */
    val type: String
        get() = getScreenName()

    private val goHomeAction = "goHome"

    /**
     * Pull to refresh is on only when the last new-window link policy enabled it; this starts
     * false.
     */
    open fun isPullToRefreshSupported(): Boolean = pullToRefreshEnabled

    fun isToolbarVisible(): Boolean = toolbarVisible

    fun setToolbarVisible(visible: Boolean) {
        toolbarVisible = visible
    }

    private var reloadPending = false
    private var reloadOnResume = false

    fun setReloadPending(pending: Boolean) {
        reloadPending = pending
    }

    fun setReloadOnResume(reload: Boolean) {
        reloadOnResume = reload
    }

    /** Shows or hides the host web screen's bars; only a WebViewActivity host has them. */
    fun setSurfaceVisible(visible: Boolean) {
        (activity as? WebViewActivity)?.run { if (visible) showToolbar() else hideToolbar() }
    }

    /** The first load of the page: marks it started and sets the WebView up when shown. */
    private fun loadPage() {
        // pageStarted is set even when the fragment is not resumed yet, so the later onVisible
        // finishes the setup.
        pageStarted = true
        if (isResumed) initializeWebView(!homeLoaded)
    }

    fun reloadWebView() = reloadPage()

    fun clearErrorState() {
        hasNetworkError = false
        getBinding().header.root.isVisible = false
    }

    /**
     * Clears the error header before reloading, so a new failure can show it again.
     */
    fun retryLoad() {
        clearErrorState()
        reloadPage()
    }

    /** Closing the web screen (back at the first page, or a close link) goes back like the back key. */
    fun onDiscardWebView(allowBubbledPresentation: Boolean) {
        // The flag is passed on as byBackKey.
        handleBack(byBackKey = allowBubbledPresentation)
    }

    /**
     * Same rules as isAllowedEventName.
     */
    fun shouldHandleEvent(eventName: String): Boolean = isAllowedEventName(eventName)

    fun setAppInfo(appInfo: AppInfo) {
        this.appInfo = appInfo
    }

    /**
     * Throws UnsupportedExternalServiceException for any provider and service pair that is not
     * handled.
     */
    fun onExternalService(externalService: ExternalService) = handleExternalService(externalService)

    /** A home tab (as opposed to a web screen opened on top of the app). */
    open fun isMainTab(): Boolean = false

    open fun hasBanner(): Boolean = false

    open fun shouldHookAuth(): Boolean = false

    /** Logs the tap on the home tab that shows this screen. */
    open fun sendTabClickLog() {}

    /** The user came to this tab; [isLoadHome] when its home page is loaded now. */
    open fun onEnterTab(isLoadHome: Boolean) {}

    /** Reloads the page on the user's request (pull to refresh, retry). */
    open fun onPageReload() {
        // Default reload; subclasses can override it to refresh in another way.
        reloadPage()
    }

    /**
     * Subclasses return a listener to be told, after each page finishes, whether it was the home
     * or an allowed URL.
     */
    open fun getPageFinishedListener(): ((Boolean, String) -> Unit)? = null

    private var backPressEnabled = true

    open fun setBackPressEnabled(isEnabled: Boolean) {
        backPressEnabled = isEnabled
    }

    /** Back goes through the page's history first and closes the screen at its first page. */
    open fun onBackPressed() {
        // When a subclass has turned back handling off, the back press is ignored.
        if (backPressEnabled) onBackPressedInWebView()
    }
}
