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
import apiphase.ApiPhaseProvider
import apirouter.ApiRouterAccessor
import authoptions.AuthOptionsProvider
import app.auth.AuthBiometricsProvider
import com.pririnor.payapp.common.app.event.UiReloadEventBus
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator
import com.pririnor.payapp.common.app.nav.web.WebNavClient
import com.pririnor.payapp.common.app.nav.web.WebNavCommand
import com.pririnor.payapp.common.app.policy.AgePolicyResolver
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.common.appconfig.AppConfig
import com.pririnor.payapp.common.eventbus.HandheldWearEventBus
import com.pririnor.payapp.common.eventbus.WalletEventBus
import com.pririnor.payapp.common.network.state.NetworkFailRetryScheduler
import com.pririnor.payapp.common.permission.Permission
import com.pririnor.payapp.common.permission.PermissionGranter
import com.pririnor.payapp.common.preferences.CommonPreferencesRepository
import com.pririnor.payapp.common.secure.CaptureBlocker
import com.pririnor.payapp.common.support.LifecycleObserverHelper
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.extension.defaultJson
import com.pririnor.payapp.core.secure.DeviceScreenSecureProvider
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
import coreconfig.CoreAppConfig
import app.di.providers.PayAppCountryMediator
import app.binding3.WebScreenBinding
import devsetting.IWebDevelopmentSettingProvider
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.serialization.encodeToString
import location.LocationFetcher
import logging.Logger
import navigation.NavigationHandler
import eltetec.EltetecAdLauncher
import pushinfo.PushInfoProvider
import resource.R
import di.provider.DynamicThemeApplier
import uiready.IAppUiReadyProvider
import vaccine.VaccineInfoProvider

abstract class BaseWebViewFragment : Fragment(), LifecycleObserverHelper.Listener {
    /**
     * The mediator is created on first access, not when the fragment is constructed.
     */
    protected val loadingMediator by lazy { createLoadingMediator() }

    @Inject
    lateinit var bannerClient: BannerClient

    @Inject
    lateinit var devSettingProvider: IWebDevelopmentSettingProvider

    @Inject
    lateinit var stackableToastClient: StackableToastClient

    @Inject
    lateinit var navigationHandler: NavigationHandler

    @Inject
    lateinit var payAppCountryMediator: PayAppCountryMediator

    @Inject
    lateinit var urlPolicyManager: WebViewUrlPolicyManager

    @Inject
    lateinit var eltetecAdLauncher: EltetecAdLauncher

    @Inject
    lateinit var walletEventBus: WalletEventBus

    @Inject
    lateinit var appUiReadyProvider: IAppUiReadyProvider

    @Inject
    lateinit var agePolicyResolver: AgePolicyResolver

    private lateinit var mssChecker: MssChecker

    protected lateinit var creditCardScanLauncher: CreditCardScanLauncher
        private set

    protected lateinit var bridge: WebViewBridge
        private set

    protected lateinit var payLensLauncher: PayLensLauncher
        private set
    protected var binding: WebScreenBinding? = null

    val screenName: String = unknownLabel

    protected var navigationBarState: String? = null
    protected var integrityCheckJob: Job? = null

    protected var hasNetworkError = false
    private var errorViewShown = false
    private var jsResult: JsResult? = null
    private var pageLoaded = false
    protected lateinit var chooseFileLauncher: ChooseFileForWebViewLauncher
    private val permissions = listOf(Permission.ACCESS_FINE_LOCATION)
    private lateinit var fusedLocationClient: LocationFetcher

    @Inject
    lateinit var commonPreferencesRepository: CommonPreferencesRepository

    @Inject
    lateinit var appCommonPreferenceRepository: AppCommonPreferenceRepository

    private var loadCallback: ((Boolean, String) -> Unit)? = null

    @Inject
    lateinit var networkFailRetryScheduler: NetworkFailRetryScheduler

    private var resultCallback: ((Boolean, String) -> Unit)? = null

    @Inject
    lateinit var authSession: AuthSession

    @Inject
    lateinit var featureNavigator: FeatureNavigator

    @Inject
    lateinit var permissionGranter: PermissionGranter

    @Inject
    lateinit var apiRouterAccessor: ApiRouterAccessor

    var captureBlocked = false
        protected set

    @Inject
    lateinit var appConfig: AppConfig

    var finishedLoading = false
        protected set

    @Inject
    lateinit var pushInfoProvider: PushInfoProvider

    var darkModeEnabled = false
        protected set

    open var pullToRefreshEnabled = false

    @Inject
    lateinit var vaccineInfoProvider: VaccineInfoProvider

    @Inject
    lateinit var deviceScreenSecureProvider: DeviceScreenSecureProvider

    @Inject
    lateinit var handheldWearEventBus: HandheldWearEventBus

    var loaded: Boolean = false
        protected set

    @Inject
    lateinit var coreAppConfig: CoreAppConfig

    var initialScriptInjected = false
        protected set

    @Inject
    lateinit var welriTecAppInfoProvider: WelriTecAppInfoProvider

    @Inject
    lateinit var welriTecAuthInfoProvider: WelriTecAuthInfoProvider

    val navClient = WebNavClient()
    private var appInfo = AppInfo()

    /**
     * This wraps evaluateScript as a plain function value, so it can be handed to code that
     * expects a (String) -> Unit.
     */
    private val scriptRunner: (String) -> Unit = { evaluateScript(it) }

    @Inject
    lateinit var welriTecIdCardConfigProvider: WelriTecIdCardConfigProvider

    private val webViewUrlMonitor by lazy { createWebViewUrlMonitor() }

    private var hasNavigated = true

    @Inject
    lateinit var dynamicThemeApplier: DynamicThemeApplier

    open val keepAlive: Boolean = true

    var orientationLocked: Boolean = true

    protected open val urlPolicyType: UrlPolicyType = UrlPolicyType.UNKNOWN

    /**
     * These scripts call window functions that the loaded page must define. Evaluating one on a
     * page without that function has no effect on the app side.
     */
    companion object {
        const val completeSendContactsScript = "window.completeSendContacts()"
        const val cancelSendContactsScript = "window.cancelSendContacts()"
        const val homeTabActiveJavascript = "window.payWebViewEvent.mainTabActive()"
        const val homeTabClickJavascript = "window.payWebViewEvent.mainTabClick()"
        const val deviceLocationCallbackName = "window.payInAppBrowserCallback.onRequestDeviceLocation"
        const val unknownLabel = "Unknown"
        const val goHomeAction = "goHome"
    }

    @Inject
    lateinit var captureBlocker: CaptureBlocker

    private val urlHooker by lazy { createUrlHooker() }
    private var pageStarted = false
    private var initialLoadDone = false

    @Inject
    lateinit var uiReloadEventBus: UiReloadEventBus

    private var homeLoadRequested = false

    @Inject
    lateinit var payAuthChecker: PayAuthChecker

    @Inject
    lateinit var apiPhaseProvider: ApiPhaseProvider

    private var authRequired = false
    var homeLoaded = false
        private set

    @Inject
    lateinit var authOptionsProvider: AuthOptionsProvider

    @Inject
    lateinit var payInfoProvider: ApiRouterAccessor

    @Inject
    lateinit var blobDataController: WebViewBlobDataController

    @Inject
    lateinit var antivirusChecker: AntivirusChecker

    @Inject
    lateinit var fileDownloadSupport: WebViewFileDownloadSupport

    @Inject
    lateinit var ttsController: TTSController

    @Inject
    lateinit var keepScreenOnController: KeepScreenOnController

    private var toolbarVisible = false

    /**
     * This throws when the host activity does not implement AuthBiometricsProvider or returns no
     * biometrics object.
     */
    private fun getAuthBiometrics(): NaverPayAuthBiometrics {
        return (activity as? AuthBiometricsProvider)?.getBiometrics()
            ?: throw IllegalStateException("NaverPayAuthBiometrics must not be null!")
    }

    private fun onLaunchPageLoad() {
        launchPageLoad()
    }

    private fun onReloadClick(view: View) {
        reloadWebView()
    }

    /**
     * Back first walks the WebView's own history. The screen closes, flagged as closed by the back
     * key, only when no history entry is left.
     */
    private fun onBackPressedInWebView() {
        if (requireBinding().webview.canGoBack()) {
            requireBinding().webview.goBack()
        } else {
            closeScreen(byBackKey = true)
        }
    }

    private fun onRetryLoad() {
        retryLoad()
    }

    private fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        // The url must be non-null. A null url throws before the download starts.
        fileDownloadSupport.download(
            requireBinding().webview,
            permissionGranter,
            url!!,
            contentDisposition,
            mimeType
        ) {
            // 홈 URL 없이 다운로드만 위해 열린 화면이면 닫는다
            if (homeUrl.isEmpty() && !pageLoaded) {
                (activity as? WebViewActivity)?.finish()
            }
        }
    }

    private fun onLoadingStateChanged(loading: Boolean) {
        loadingMediator.setLoading(loading)
    }

    private fun onClearErrorState() {
        clearErrorState()
    }

    private fun onLoadingCompleted() {
        loadingMediator.complete()
    }

    /**
     * The page reloads only when the card management result reports a change. A bundle without the
     * flag counts as unchanged.
     */
    private fun onCardManagementResult(requestKey: String, bundle: Bundle) {
        if (bundle.getBoolean("extra_card_management_modified", false)) {
            reloadWebView()
        }
    }

    /**
     * A JsResult must be confirmed or cancelled, or the page's alert() stays blocked. Any failed
     * check below (no activity, a finishing activity, a null or blank message) throws into
     * onFailure, so the result is cancelled rather than left pending.
     */
    private fun onJsAlert(message: String?, result: JsResult?) {
        runCatching {
            val hostActivity = requireNotNull(activity) { "activity is null." }
            require(!hostActivity.isFinishing) { "activity is finishing." }
            requireNotNull(message) { "message is null." }
            require(!message.isBlank()) { "message is blank." }
            jsResult = result
            // The dialog is not cancelable, so the confirm button is the only way it resolves the
            // stored result.
            WelriTecAlertDialog(hostActivity)
                .title(getString(R.string.alert_dialog_title))
                .message(message)
                .cancelable(false)
                .positiveButton(R.string.confirm) { _, _ ->
                    result?.confirm()
                    // The result is cleared once resolved, so a later path never confirms or
                    // cancels it a second time.
                    jsResult = null
                }
                .show()
        }.onFailure { e ->
            Logger.d("Failed to handle JS alert : $e")
            // Cancelling lets the page's script continue when no dialog could be shown.
            result?.cancel()
            jsResult = null
        }
    }

    private fun onAttachNavClient() {
        navClient.attach(webView)
    }

    private fun onHideNavigationBarRequested() {
        // The debug toast appears only when the development setting enables it. The command below
        // is always sent.
        if (devSettingProvider.isDebugToastEnabled()) {
            stackableToastClient.show(StackableToastProperty.Text("hideNavigationBar()"))
        }
        navClient.send(WebNavCommand.HideNavigationBar)
    }

    private fun hideSkeletonView() {
        requireBinding().skeletonView.isVisible = false
    }

    /**
     * The new window starts from this screen's menu, dark mode, full-screen and pull-to-refresh
     * settings. Only a new window opened from a link (SRC_ANCHOR_TYPE) reads options from that
     * link's URL policy.
     */
    private fun onCreateMultiWindow(resultMsg: Message) {
        Logger.d("BaseWebViewFragment.WebViewMultiWindowMediator: onCreateWindow()")
        var menuVisibility = MenuVisibility.ShownButCanBeChanged
        var darkMode = isDarkMode
        var fullScreen = isFullScreen
        // 링크로 열린 새 창이면 URL 정책으로 창 옵션을 정한다
        if (webView.hitTestResult.type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
            val extra = webView.hitTestResult.extra
            Logger.d("BaseWebViewFragment.WebViewMultiWindowMediator: onCreateWindow($extra)")
            val uri = extra?.toUri()
            // The toolbar is hidden only when the policy lookup succeeds and returns false. A
            // failed lookup keeps the menu shown.
            val toolbarResult = WebViewUrlPolicyManager.isPayappToolbarVisible(uri)
            if (toolbarResult.isSuccess) {
                val payappToolbar = toolbarResult.getOrDefault(true)
                Logger.d("BaseWebViewFragment.WebViewMultiWindowMediator: onCreateWindow($extra): payappToolbar($payappToolbar)")
                if (!payappToolbar) {
                    menuVisibility = MenuVisibility.HiddenButCanBeChanged
                }
            }
            // The raw link string is passed here, not the parsed Uri. No success check is made, so
            // for links this always replaces the inherited dark mode value.
            darkMode = WebViewUrlPolicyManager.isDarkMode(extra)
            val fullScreenResult = WebViewUrlPolicyManager.isFullScreen(uri)
            if (fullScreenResult.isSuccess) {
                // A failed lookup leaves the full-screen value inherited from this screen.
                fullScreen = fullScreenResult.getOrDefault(isFullScreen)
            }
            val pullToRefreshResult = WebViewUrlPolicyManager.isPullToRefreshEnabled(uri)
            if (pullToRefreshResult.isSuccess) {
                // This assigns the fragment's own property, not a local. The value read from the
                // link also stays on this screen after the new window opens.
                pullToRefreshEnabled = pullToRefreshResult.getOrDefault(pullToRefreshEnabled)
            }
            Logger.d("BaseWebViewFragment.WebViewMultiWindowMediator: onCreateWindow($extra): isDarkMode($darkMode)")
        }
        if (devSettingProvider.isDebugToastEnabled()) {
            Toast.makeText(context, "새창 웹뷰 노출", Toast.LENGTH_SHORT).show()
        }
        // The secure-window flag is copied from the host. It is false when the host is not a
        // WebViewActivity.
        WebViewActivity.start(
            context = requireContext(),
            resultMsg = resultMsg,
            loaded = loaded,
            isModal = isModal,
            menuVisibility = menuVisibility,
            isDarkMode = darkMode,
            isFullScreen = fullScreen,
            pullToRefreshEnabled = pullToRefreshEnabled,
            pageTitle = pageTitle,
            isSecureWindow = (activity as? WebViewActivity)?.isSecureWindow() ?: false
        )
    }

    private fun onCloseMultiWindow() {
        Logger.d("BaseWebViewFragment.WebViewMultiWindowMediator: onCloseWindow()")
        closeWindow()
    }

    private fun onSwipeRefresh() {
        // The refresh start is signalled before the reload begins.
        onRefreshStarted()
        reloadWebView()
    }

    private fun onDeviceLocationReceived(location: Location) {
        val deviceLocation = DeviceLocation(location)
        // The location is serialized as JSON with defaultJson. It is passed to the page's
        // onRequestDeviceLocation callback, which must be defined in the page.
        invokeJsCallback(deviceLocationCallbackName, defaultJson.encodeToString(deviceLocation))
    }
}
