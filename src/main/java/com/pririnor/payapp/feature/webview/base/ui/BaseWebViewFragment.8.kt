package com.pririnor.payapp.feature.webview.base.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.apiroute.ApiPhaseResolver
import apiroute2.ApiRouterFacade
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.pririnor.payapp.common.app.event.UiReloadEventBus
import com.pririnor.payapp.common.app.permission.host.FragmentPermissionHost
import com.pririnor.payapp.common.app.policy.AgePolicyResolver
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.common.appconfig.AppConfigStore
import com.pririnor.payapp.common.eventbus.HandheldWearEventBus
import com.pririnor.payapp.common.eventbus.WalletEventBus
import com.pririnor.payapp.common.permission.PermissionGranter
import com.pririnor.payapp.common.support.LifecycleObserverHelper
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.extension.runOnActivityUiThread
import com.pririnor.payapp.feature.webview.ChooseFileForWebViewLauncher
import com.pririnor.payapp.feature.webview.WebViewUrlHooker
import com.pririnor.payapp.feature.webview.banner.BannerClient
import com.pririnor.payapp.feature.webview.base.download.WebViewBlobDataController
import com.pririnor.payapp.feature.webview.base.download.WebViewFileDownloadSupport
import com.pririnor.payapp.feature.webview.base.tts.TTSController
import com.pririnor.payapp.feature.webview.support.WebViewUrlPolicyManager
import com.pririnor.payapp.thirdparty.admob.AdMobWebViewRegistrar
import com.pririnor.payapp.thirdparty.mss.MssChecker
import com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusChecker
import app.binding3.WebScreenBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import logging.Logger
import app.state.ReadyStateHolder
import app.util.ContextVibrator
import vaccine.VaccineInfoProvider

abstract class BaseWebViewFragment : Fragment(), LifecycleObserverHelper.LifecycleCallbacks {

    open var supportPullToRefresh = false

    protected lateinit var chooseFileLauncher: ChooseFileForWebViewLauncher

    private var logoutWhenClose = false

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    fun loadUrl(url: String) {
        // The registrar is called with the URL before every load; each load path in this class
        // keeps that order.
        AdMobWebViewRegistrar.register(getWebView(), url)
        getWebView().loadUrl(url)
    }

    open fun scrollToTop() {
        getWebView().scrollTo(0, 0)
    }

    fun loadUrlWithHeaders(url: String, headerMap: Map<String, String>) {
        // Before the first load, homeLoaded is set to true and the WebView is initialized here, so
        // that setup runs ahead of this URL.
        if (initialLoadDone.not()) {
            homeLoaded = true
            initializeWebView(false)
        }
        setReloadPending(true)
        AdMobWebViewRegistrar.register(getWebView(), url)
        getWebView().loadUrl(url, headerMap)
    }

    /**
     * Bound to lifecycleScope, so the send is cancelled when the fragment's lifecycle is
     * destroyed.
     */
    fun sendTrackingEvent(data: String): Job = lifecycleScope.launch {
        TrackingEventSender.send(data)
    }

    fun dispatchRequest(request: String) {
        // The handler always runs on the activity's UI thread, whatever thread calls this.
        runOnActivityUiThread { handleServiceMenuRequest(request) }
    }

    fun notifyDeviceAuthError() {
        Logger.log("BaseWebViewFragment.notifyDeviceAuthError()")
        // The callback finishes the host activity once the device auth error is handled.
        getPayAuthChecker().onDeviceAuthError { finishHostActivity() }
    }

    /**
     * Only a string that String.toBoolean reads as true (case-insensitive) turns on FLAG_SECURE;
     * any other value clears it. Nothing happens while the fragment has no activity.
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
     * The lint check is suppressed because the permission is requested in the same block just
     * before the location read.
     */
    @SuppressLint("MissingPermission")
    fun retrieveLastLocation(
        permissionGranter: PermissionGranter,
        onSuccess: (Location?) -> Unit,
        onFailure: (Throwable) -> Unit
    ): Job = lifecycleScope.launch {
        // Permission request and lastLocation share one runCatching, so a thrown permission error
        // or a failed location task reaches onFailure. lastLocation may give null when no fix is
        // cached, and that null goes to onSuccess.
        runCatching {
            permissionGranter.requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
            fusedLocationClient.lastLocation.await()
        }.fold(
            onSuccess = onSuccess,
            onFailure = onFailure
        )
    }

    @javax.inject.Inject
    lateinit var bannerClient: BannerClient

    @javax.inject.Inject
    lateinit var stackableToastClient: StackableToastClient

    @javax.inject.Inject
    lateinit var navigationHandler: ContextVibrator

    protected lateinit var mssChecker: MssChecker

    @javax.inject.Inject
    lateinit var urlPolicyManager: WebViewUrlPolicyManager

    @javax.inject.Inject
    lateinit var walletEventBus: WalletEventBus

    open var pageReady: Boolean = false

    protected var integrityCheckJob: Job? = null

    open var skeletonShown: Boolean = false

    @javax.inject.Inject
    lateinit var appUiReadyProvider: ReadyStateHolder

    private var homeLoaded = false

    /** App 연령 정책 제어용  */
    @javax.inject.Inject
    lateinit var agePolicyResolver: AgePolicyResolver

    private var binding: WebScreenBinding? = null

    /**
     * Throws until onCreateView has set the binding, so call it only while the view exists.
     */
    fun getBinding(): WebScreenBinding = binding!!

    open fun loadHomeUrl() {
        Logger.log("handleFeatureNavEvent: loadHomeUrl(): ${getLoadUrl()}")
        setReloadPending(true)

        // Applied on every home load, so a changed supportPullToRefresh takes effect the next time
        // the home URL loads.
        getBinding().webview.setSupportPullToRefresh(supportPullToRefresh)
        val url = getLoadUrl()
        AdMobWebViewRegistrar.register(getWebView(), url)
        getWebView().loadUrl(url)
    }

    fun downloadUrl(url: String) {
        webViewFileDownloadSupport.downloadFile(
            getBinding().webview,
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
        // Shown only when isReady() is true; the 5000 ms hide below runs either way.
        getBinding().skeletonView.visibility = if (isReady()) View.VISIBLE else View.GONE
        // Vertical scrolling is turned off so the placeholder list cannot be scrolled.
        getBinding().skeletonView.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = false
        }
        applySkeletonAdapter(getBinding().skeletonView)

        // 5초 후 스켈레톤 숨김
        lifecycleScope.b {
            delay(5000)
            hideSkeletonView()
        }

    }

    fun startRetryScheduler() {
        // Any earlier job is cancelled first, so at most one retry schedule is held in
        // integrityCheckJob.
        cancelIntegrityCheck()
        integrityCheckJob = networkFailRetryScheduler.schedule {
            runReloadAndTopUpdate()
        }
    }

    /**
     * 스켈레톤 기본 어댑터 설정
     */
    open fun applySkeletonAdapter(recyclerView: RecyclerView) {
        recyclerView.adapter = SkeletonAdapter()
    }


    companion object {
        /**
         * JavaScript string evaluated in the page to signal that the main tab is active.
         */
        const val mainTabActiveScript = "window.payWebViewEvent.mainTabActive()"
    }

    protected var initialLoadDone = false

    @javax.inject.Inject
    lateinit var appCommonPreferenceRepository: AppCommonPreferenceRepository

    @javax.inject.Inject
    lateinit var authSession: AuthSession

    @javax.inject.Inject
    lateinit var apiRouterAccessor : ApiRouterFacade

    @javax.inject.Inject
    lateinit var appConfigProvider: AppConfigStore

    @javax.inject.Inject
    lateinit var vaccineInfoProvider: VaccineInfoProvider

    @javax.inject.Inject
    lateinit var handheldWearEventBus: HandheldWearEventBus

    @javax.inject.Inject
    lateinit var uiReloadEventBus: UiReloadEventBus

    @javax.inject.Inject
    lateinit var apiPhaseProvider: ApiPhaseResolver

    @javax.inject.Inject
    lateinit var webViewBlobDataController: WebViewBlobDataController

    @javax.inject.Inject
    lateinit var antivirusChecker: AntivirusChecker

    @javax.inject.Inject
    lateinit var webViewFileDownloadSupport: WebViewFileDownloadSupport

    @javax.inject.Inject
    lateinit var ttsController: TTSController

    val viewModel: ServiceMenuRouter by viewModels()

    val urlHooker: WebViewUrlHooker by lazy { WebViewUrlHooker(this) }

    open val keepAliveWebView: Boolean = false

    private var loadedInitialRequest = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fetched through the entry point with the application context, not the fragment's
        // context.
        mssChecker = dagger.hilt.EntryPoints.get(
            requireContext().applicationContext,
            MssChecker.EntryPoint::class.java
        ).mssChecker

        // Stays false when the fragment has no arguments or the key is absent.
        arguments?.apply {
            logoutWhenClose = getBoolean("param_logout_when_close", false)
        }

        // WebView 파일선택 Launcher 초기화
        chooseFileLauncher = ChooseFileForWebViewLauncher(requireActivity(), permissionGranter)
        // The launcher observes this fragment's lifecycle from onCreate on.
        lifecycle.addObserver(chooseFileLauncher)

        // PermissionGranter Permission Host 초기화
        permissionGranter.setPermissionHost(FragmentPermissionHost(this))

        // 위치 정보 클라이언트 초기화
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        // 카드 리더기 Launcher 초기화
        cardScanLauncher = CreditCardScanLauncher(
            requireActivity(),
            lifecycle,
            apiPhaseProvider.resolvePhase(),
            getWelriTecAppInfoProvider(),
            getWelriTecAuthInfoProvider()
        ) { ccResponse -> handleCardScanResponse(ccResponse) }

        // 신분증 스캔 연동용 Bridge 초기화
        bridge = IdCardScanLauncher(
            requireActivity(),
            this,
            apiPhaseProvider.resolvePhase(),
            getWelriTecAppInfoProvider(),
            getWelriTecAuthInfoProvider(),
            getWelriTecIdCardConfigProvider()
        ) { success -> notifyCardScanResult(success) }

        // 렌즈 스캔 연동용 Launcher 초기화
        payLensLauncher = LensScanHandler(
            this,
            lifecycle
        ) { notifyLensResponse(it) }
    }

    /**
     * webview long click 메뉴 생성
     */
    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        val context: Context = requireContext()
        val hitTestResult = getWebView().hitTestResult
        val contextMenuItem = ContextMenuResolver.resolve(context, hitTestResult, getWebView().url)
        // Nothing is added when the resolver finds no item for the hit test; otherwise a single
        // item is added with group 0, id 1, order 0.
        contextMenuItem?.let { menuItem ->
            menu.add(
                0,
                1,
                0,
                menuItem.displayTitle
            )?.setOnMenuItemClickListener { item ->
                onMenuItemSelected(menuItem, item)
            }
        }
    }

    /**
     * Final so every subclass uses the same WebScreenBinding layout; attachToRoot is false because
     * the fragment manager attaches the returned root.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = WebScreenBinding.inflate(inflater, container, false)
        return getBinding().root
    }
}
