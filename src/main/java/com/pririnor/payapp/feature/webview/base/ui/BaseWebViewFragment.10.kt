package com.pririnor.payapp.feature.webview.base.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import bridge.BridgeProvider
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository
import com.pririnor.payapp.common.appconfig.AppConfigStore
import com.pririnor.payapp.common.eventbus.HandheldWearEventBus
import com.pririnor.payapp.common.eventbus.WalletEventBus
import com.pririnor.payapp.common.extension.bindToLifecycle
import com.pririnor.payapp.common.preferences.CommonPreferencesRepository
import com.pririnor.payapp.common.secure.CaptureBlockerClient
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView
import com.pririnor.payapp.common.support.LifecycleObserverHelper
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.extension.runOnActivityUiThread
import com.pririnor.payapp.core.secure.SecurityStatus
import com.pririnor.payapp.feature.webview.WebViewActivity
import com.pririnor.payapp.feature.webview.WebViewOptions
import com.pririnor.payapp.feature.webview.banner.BannerClient
import com.pririnor.payapp.feature.webview.base.download.WebViewBlobDataController
import com.pririnor.payapp.feature.webview.base.download.WebViewFileDownloadSupport
import com.pririnor.payapp.feature.webview.domain.entity.UrlPolicyType
import com.pririnor.payapp.feature.webview.support.WebViewUrlPolicyManager
import coreconfig.CoreAppConfig
import app.binding3.WebScreenBinding
import designsystem.R
import devsettings.DevSettingProvider
import app.config2.FeatureFlag
import logging.Logger
import payment.PaymentController
import di.provider.ActivityViewProvider
import vaccine.VaccineInfoProvider
import app.util.ContextVibrator
import websupport.WebSupport

abstract class BaseWebViewFragment(
    val urlPolicyType: UrlPolicyType
) : Fragment(), LifecycleObserverHelper.LifecycleCallbacks {
    abstract val loadUrl: String

    var darkModeEnabled = false

    var hasMainWebViewLoaded = false

    var hasNavigated = false

    var hasLoadedOnce = false

    var navigationBarState: String? = null

    @javax.inject.Inject
    lateinit var bannerClient: BannerClient

    @javax.inject.Inject
    lateinit var devSettingProvider: DevSettingProvider

    @javax.inject.Inject
    lateinit var vibrationWrapper: ContextVibrator

    @javax.inject.Inject
    lateinit var webViewUrlPolicyManager: WebViewUrlPolicyManager

    @javax.inject.Inject
    lateinit var walletEventBus: WalletEventBus

    @javax.inject.Inject
    lateinit var paymentController: PaymentController

    lateinit var creditCardScanLauncher: CreditCardScanLauncher

    @javax.inject.Inject
    lateinit var commonPreferencesRepository: CommonPreferencesRepository

    @javax.inject.Inject
    lateinit var appCommonPreferenceRepository: AppCommonPreferenceRepository

    @javax.inject.Inject
    lateinit var authSession: AuthSession

    @javax.inject.Inject
    lateinit var webSupport: WebSupport

    @javax.inject.Inject
    lateinit var appConfigStore: AppConfigStore

    @javax.inject.Inject
    lateinit var vaccineInfoProvider: VaccineInfoProvider

    @javax.inject.Inject
    lateinit var deviceScreenSecureProvider: SecurityStatus

    @javax.inject.Inject
    lateinit var wearEventBus: HandheldWearEventBus

    @javax.inject.Inject
    lateinit var coreAppConfig: CoreAppConfig

    @javax.inject.Inject
    lateinit var captureBlocker: CaptureBlockerClient

    @javax.inject.Inject
    lateinit var bridgeProvider: BridgeProvider

    @javax.inject.Inject
    lateinit var blobDataController: WebViewBlobDataController

    @javax.inject.Inject
    lateinit var webViewFileDownloadSupport: WebViewFileDownloadSupport

    /**
     * Created on first access, not when the fragment is constructed.
     */
    val webViewLoadingMediator: WebViewLoadingMediator by lazy {
        WebViewLoadingMediator(this)
    }

    /**
     * By default the fragment is ready once the main web view has loaded; subclasses may override
     * this.
     */
    open val isReady: Boolean
        get() = hasMainWebViewLoaded

    open fun onReady() {}

    fun postJsonEvent(jsonString: String) {
        // Runs on the activity's UI thread so callers on other threads can post events.
        runOnActivityUiThread { handleChangedInfoJson(jsonString, this) }
    }

    fun showErrorLayout() {
        binding.layoutError.run {
            visibility = View.VISIBLE
            // Showing the error layout also starts the retry scheduler.
            startRetryScheduler()
        }
    }

    // Outside the feature-flagged build the URL passed in the arguments takes precedence
    fun getInitialUrl(): String? {
        if (FeatureFlag.isEnabled()) return coreAppConfig.initialUrl

        // With no options in the arguments, the configured initial URL is used.
        val options = WebViewOptions.fromArguments(arguments) ?: return coreAppConfig.initialUrl

        return options.getDevUserAgentValue() ?: coreAppConfig.initialUrl
    }

    fun postCloseUrl(closeUrl: String) {
        // Runs on the activity's UI thread so callers on other threads can post it.
        runOnActivityUiThread { showNavigationBar2(this, closeUrl) }
    }

    fun updateCloseAllParam(newWindowUrl: String?) {
        newWindowUrl?.run {
            val uri = Uri.parse(this)
            WebViewUrlPolicyManager.run {
                val result = isCloseAllUri(uri)
                if (result.isSuccess) {
                    // Only reached on success, so the default of true is never used here.
                    val isCloseAll = result.getOrDefault(true)
                    Logger.log("BaseWebViewFragment.updateNewWindowCloseAllParam($newWindowUrl): isCloseAll($isCloseAll)")
                    // A close-all URL hides the surface; any other parsed URL shows it.
                    setSurfaceVisible(!isCloseAll)
                }
            }
        }
    }

    open fun updateUiMode(isDarkMode: Boolean): Any? {
        val w = requireActivity().window
        if (isActiveScreen()) {
            Logger.log("BaseWebViewFragment.updateUiMode($isDarkMode)")
            val bgResId = if (isDarkMode) {
                R.color.dark_frontmost_bg
            } else {
                R.color.white_bg
            }
            binding.dividerView.setBackgroundResource(bgResId)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BAKLAVA) {
                // Status bar color is not applied here; the hosting activity's view is tinted instead
                WindowCompat.getInsetsController(w, binding.root).run {
                    i(!isDarkMode)
                }
                // On BAKLAVA and newer the status bar color is left alone and the method returns
                // the tinted activity view, or null when the activity is not an
                // ActivityViewProvider.
                return (activity as? ActivityViewProvider)?.run {
                    this
                        .getActivityView()?.apply { setBackgroundResource(bgResId) }
                }
            }
            w.statusBarColor = w.context.getColor(bgResId)
            // Reuses the status bar color just set, so the bottom bar and web view match it.
            binding.constraintBottom.setBackgroundColor(w.statusBarColor)
            binding.webview.setBackgroundColor(w.statusBarColor)
            // Dark mode clears the light-status-bar flag and light mode sets it; the other system
            // UI flags are kept as they are.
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

    fun refreshDarkMode() {
        binding.webview.setDarkMode(isAuthRequired())
        updateUiMode(isAuthRequired())
    }

    fun isDarkModeUrl(): Boolean {
        val result = runCatching {
            val uri = Uri.parse(loadUrl)
            // If the policy check fails, or parsing throws, the current dark mode setting is kept.
            val result: Boolean = WebViewUrlPolicyManager.isDisableLoadingUri(uri).getOrDefault(isDarkModeEnabled())
            result
        }
        return result.getOrDefault(isDarkModeEnabled())
    }

    val webLoadingView: LifecycleBoundLottieAnimationView
        get() = binding.webLoadingView.bindToLifecycle(lifecycle)

    open fun handleBack(byBackKey: Boolean) {
        (activity as? WebViewActivity)?.let { activity ->
            cancelPendingJsResult()
            activity.finish()
            return
        }
        // A blank state or the literal "undefined" counts as no saved state and reloads home.
        if (navigationBarState.isNullOrEmpty() || navigationBarState == "undefined") {
            loadSkeletonUi()
            loadHomeUrl2()
        } else {
            navigationBarState?.run {
                getWebView().loadUrl(this)
            }
        }
        // Cleared after use so a later back press does not reload the same state.
        navigationBarState = null
    }

    fun updateDarkMode(url: String?) {
        // A null URL leaves the dark mode and UI mode unchanged.
        if (null == url) {
            return
        }
        setShouldUpdate(WebViewUrlPolicyManager.isPermittedUrl(url))
        binding.webview.setDarkMode(isAuthRequired())
        Logger.log("BaseWebViewFragment.updateUiMode($url): ${isAuthRequired()}")
        updateUiMode(isAuthRequired())
    }

    fun isCloseAllUrl(): Boolean {
        val result = runCatching {
            val uri = Uri.parse(loadUrl)
            val result: Boolean =
                WebViewUrlPolicyManager.isDisableP2rUri(uri).getOrDefault(isToolbarVisible())
            result
        }
        return result.getOrDefault(isToolbarVisible())
    }

    fun getWebView(): NestedScrollWebView = binding.webview

    open fun finishWithResult(deepLinkUri: Uri) {
        // The extra is null when the deep link has no "result" parameter.
        val returnValue = deepLinkUri.getQueryParameter("result")
        activity?.let { activity ->
            val intent = Intent().apply {
                putExtra("extra_result", returnValue)
            }
            activity.setResult(Activity.RESULT_OK, intent)
        }
        (activity as? WebViewActivity)?.finish()
    }

    companion object {
        const val mainTabActiveScript = "window.payWebViewEvent.mainTabActive()"
    }
}
