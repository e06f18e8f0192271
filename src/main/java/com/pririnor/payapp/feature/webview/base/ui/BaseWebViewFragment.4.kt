package com.pririnor.payapp.feature.webview.base.ui

import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.analytics2.Analytics
import app.di.Inject
import app.http3.PayCookieManager
import app.logging.Logger2
import app.resources7.ResourceIds
import app.util.WebEmbeddedData
import com.pririnor.payapp.common.analytics.pelralin.domain.LcsCode
import com.pririnor.payapp.common.app.nav.web.WebNavClient
import com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenu
import com.pririnor.payapp.common.network.state.NetworkFailRetryScheduler
import com.pririnor.payapp.common.permission.Permission
import com.pririnor.payapp.common.support.LifecycleObserverHelper
import com.pririnor.payapp.core.extension.isHttpUrl
import com.pririnor.payapp.core.extension.truncate
import com.pririnor.payapp.feature.webview.WebViewWindowClient
import com.pririnor.payapp.feature.webview.base.screen.KeepScreenOnController
import com.pririnor.payapp.feature.webview.support.WebViewUrlPolicyManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseWebViewFragment :
    Fragment(),
    LifecycleObserverHelper.LifecycleCallbacks {
    companion object {
        const val mainTabActiveScript = "window.payWebViewEvent.mainTabActive()"
    }

    lateinit var webViewSession: WebViewSession

    @Inject
    lateinit var keepScreenOnController: KeepScreenOnController

    @Inject
    lateinit var networkFailRetryScheduler: NetworkFailRetryScheduler

    var resultCallback: ((Boolean, String) -> Unit)? = null

    /**
     * Launched in lifecycleScope, so the scan task is cancelled once the fragment's lifecycle is
     * destroyed.
     */
    private fun requestCodeScan(data: String): Job = lifecycleScope.launch { requestCodeScanTask(data, this@BaseWebViewFragment) }

    private fun requestAppSettings(jsonString: String) =
        lifecycleScope.launch {
            evaluateScript(
                "window.payInAppBrowserCallback.onRequestAppSettings",
                jsonString,
            )
        }

    fun requestDeviceInfo() =
        lifecycleScope.launch {
            // Failures are caught inside the coroutine, so an exception from biometrics never
            // reaches the lifecycle scope.
            runCatching {
                // A null page URL is checked as an empty string. Device info is sent only for URLs
                // the policy manager permits, and anything else only logs a warning.
                if (webViewUrlPolicyManager.isPermittedUrlForBizRemit2(webView.url ?: "")) {
                    biometrics
                        .sendDeviceInfo(
                            scriptRunner,
                        )
                } else {
                    Logger2.warn("requestDeviceInfo: Not permitted URL for BizRemit: ${webView.url}")
                }
            }
        }

    fun requestDeregistration() =
        lifecycleScope.launch {
            runCatching {
                biometrics
                    .deregister(
                        scriptRunner,
                    )
            }
        }

    private fun resolveMimeType(url: String): String? {
        Logger2.debug("Download ==> $url")
        // HTTP URLs get no MIME type here. Only non-HTTP URLs are resolved through
        // WebEmbeddedData.
        if (url.isHttpUrl()) return null
        return runCatching {
            // A missing type is turned into a failure so that it falls back to "text/plain", the
            // same as any other resolution error.
            WebEmbeddedData.mimeTypeFor(url)
                ?: throw RuntimeException("Can not find mimetype from url.")
        }.onFailure {
            // Only the first 50 characters are logged, since a non-HTTP URL can carry its whole
            // payload.
            Logger2.warn("Failed to get mimetype from url. url = ${url.truncate(50)}")
        }.getOrDefault("text/plain")
    }

    /**
     * [지문/얼굴] 인증과 관련된 서비스 처리입니다.
     */
    private fun requestAuthentication(challenge: String) =
        lifecycleScope.launch {
            // The LCS event is passed as a callback to authenticate, which decides when it fires.
            runCatching {
                biometrics
                    .authenticate(
                        challenge,
                        scriptRunner,
                    ) { Analytics.sendLcsEvent(LcsCode.authBiometric) }
            }
        }

    open val permissions: List<Permission>

    protected val navClient: WebNavClient

    private val screenTag: String

    private var hasNavigated: Boolean = false

    private var finishedLoading = false

    private var loaded: Boolean = false
    private var pageStarted: Boolean = false

    private var initialLoadDone: Boolean = false

    private var homeLoaded: Boolean = false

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

    open fun detachNavClient() {
        // The nav client is bound to this fragment only for keep-alive screens.
        if (isKeepAlive()) {
            navClient.bind(this)
        }
    }

    /** Navigation 과 관련된 처리를 담당한다. */
    open fun createWebViewNavMediator(): WebViewNavMediator =
        WebViewNavMediator(
            web = binding.webview,
            shouldOverrideUrlLoading = { shouldOverrideUrl(it) },
            navClient = navClient,
            actionRefresh = ::reload,
            actionHome = ::loadHomeUrl2,
            onWithdraw = { runDiscardAction() },
            onBackTransition = { runBackAction() },
        )

    // Applies the toolbar policy resolved for the URL, if any.
    private fun updateNavigationState(url: String?) {
        if (url == null) return
        runCatching {
            // resolvePolicy returns a Result. On failure the toolbar, orientation and
            // pull-to-refresh state stay as they were.
            val policy = WebViewUrlPolicyManager.resolvePolicy(url.toUri())
            if (policy.isSuccess) {
                // If no value is resolved, the current visibility is kept.
                setToolbarVisible(policy.getOrDefault(isToolbarVisible()))
                // A visible toolbar leaves orientation unlocked and turns pull-to-refresh off. A
                // hidden toolbar locks orientation and turns pull-to-refresh on.
                setOrientationLocked(!isToolbarVisible())
                if (isToolbarVisible()) {
                    disablePullToRefresh()
                } else {
                    enablePullToRefresh()
                }
            }
        }
    }

    private fun shouldBlockCapture(url: String): Boolean = webViewUrlPolicyManager.isCaptureBlockedUrl(url)

    private fun applyCaptureBlocking(url: String?) {
        // When blocking is disabled or the URL is null, the blocker keeps its previous state
        // rather than being reset.
        if (isCaptureBlockingDisabled() || url == null) return
        val blocked = shouldBlockCapture(url)
        Logger2.debug("BaseWebViewFragment.applyCaptureBlocking($url): $blocked")
        captureBlocker.setBlocked(blocked)
    }

    open fun requestDeviceLocation() {
        retrieveLastLocation(
            permissionGranter,
            { sendDeviceLocation(it) },
            { onDeviceLocationFailure(it) },
        )
    }

    override fun onVisible() {
        // Setup waits until a page has started. Later visibility changes are no-ops once
        // initialization is done.
        if (isPageStarted()) {
            initializeWebView(!homeLoaded)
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

    fun createLoadingMediator(): WebViewLoadingMediator =
        WebViewLoadingMediator(
            this,
            binding.webview,
            webLoadingView,
            binding.loadingBackground,
            navClient,
            isDarkModeEnabled(),
        )

    open fun initializeWebView(isLoadHome: Boolean) {
        // The lock and flag make setup run once: the flag is set before any client is attached, so
        // repeated onVisible calls return here. Only setInitialized(false) allows another pass.
        synchronized(this) {
            if (initialLoadDone) return
            initialLoadDone = true
            detachNavClient()

            val cookieManager = PayCookieManager(requireContext())
            cookieManager.setDeviceCookie()

            WebViewSetup
                .createWebView(
                    requireActivity(),
                    binding.webview,
                    isShowToolbar(),
                    initialUrl2,
                ).apply {
                    // All WebView clients, chrome listeners and JS interfaces are attached inside
                    // the once-only block, so none of them is ever registered twice.
                    addClient(createWebViewClient())
                    addClient(createWebViewNavMediator())
                    addClient(loadingMediator)
                    setChromeListener(createNavigationCallbacks())
                    setChromeListener(createGeolocationMediator())
                    setChromeListener(createFileChooser())
                    setChromeListener(createActivityHelper())
                    setChromeListener(createPermissionMediator())
                    addClient(getNavigator())
                    setChromeListener(createJsDialogHandler())
                    addClient(ttsController)
                    addClient(keepScreenOnController)
                    addJsInterface(createJsBridge2())
                    addJsInterface(createPayJsBridge())
                    addJsInterface(createNaverAppApiInterface())
                    addJsInterface(createJsBridge())
                    bindLifecycle(this@BaseWebViewFragment)
                }

            binding.swipeRefreshLayout.setColorSchemeResources(ResourceIds.DimenIds.refreshIndicator)
            binding.webview.setSupportPullToRefresh(isPullToRefreshSupported())
            // The refresh listener is installed only when pull-to-refresh is supported, matching
            // the flag set on the WebView just above.
            if (isPullToRefreshSupported()) {
                binding.swipeRefreshLayout.setOnRefreshListener {
                    reloadAndRefresh()
                }
            }

            // The home URL loads only on request, but the skeleton UI below is loaded on every
            // first initialization.
            if (isLoadHome) {
                loadHomeUrl2()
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
            onCreateMultiWindow = {
                onCreateMultiWindow(it)
            },
            onCloseMultiWindow = { onCloseMultiWindow() },
        )

    /**
     * The stored default menu is looked up for the age policy resolved at call time.
     */
    fun isDefaultMenu(defaultMenu: DefaultMenu): Boolean = appCommonPreferenceRepository.getDefaultMenu(agePolicyResolver.resolve()) == defaultMenu
}
