package com.pririnor.payapp.feature.webview.base.ui

import android.widget.FrameLayout
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator
import com.pririnor.payapp.common.app.scheme.UrlLoadType
import com.pririnor.payapp.common.app.toast.PayToast
import com.pririnor.payapp.common.support.LifecycleObserverHelper
import com.pririnor.payapp.core.extension.json
import com.pririnor.payapp.core.extension.runOnActivityUiThread
import com.pririnor.payapp.core.secure.SecurityStatus
import com.pririnor.payapp.feature.webview.ChooseFileForWebViewLauncher
import com.pririnor.payapp.feature.webview.FileChooserWebChromeClient
import com.pririnor.payapp.feature.webview.FullscreenVideoController
import com.pririnor.payapp.feature.webview.JsAlertWebChromeClient
import com.pririnor.payapp.feature.webview.WebViewActivity
import com.pririnor.payapp.feature.webview.WebViewGeolocationMediator
import com.pririnor.payapp.feature.webview.WebViewUrlHooker
import com.pririnor.payapp.feature.webview.base.screen.KeepScreenOnController
import com.pririnor.payapp.feature.webview.domain.entity.UrlPolicyType
import com.pririnor.payapp.feature.webview.js.data.AppInfo
import com.pririnor.payapp.feature.webview.js.data.ChangedInfo
import com.pririnor.payapp.feature.webview.support.WebViewUrlPolicyManager
import dependency.WebViewDependency
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import app.nav.spec.FeatureNavSpecWebTab
import app.nav.spec.WebFeatureNavSpec
import pushinfo.PushInfoProvider
import resources.R
import di.provider.DynamicThemeApplier
import app.event.FriendListEvent
import app.wear.auth.WearEvent
import java.lang.ref.WeakReference

abstract class BaseWebViewFragment :
    Fragment(),
    LifecycleObserverHelper.LifecycleCallbacks {
    open var toolbarVisible: Boolean = false
    open var darkModeEnabled: Boolean = false

    open var authRequired: Boolean = false

    @Inject
    lateinit var webViewDependency: WebViewDependency

    @Inject
    lateinit var deviceScreenSecureProvider: SecurityStatus

    @Inject
    lateinit var dynamicThemeApplier: DynamicThemeApplier

    @Inject
    lateinit var keepScreenOnController: KeepScreenOnController

    private var homeLoadRequested: Boolean = false

    private var resultCallback: ((Boolean, String) -> Unit)? = null

    open val urlPolicyType: UrlPolicyType

    private fun updateWebMenuVisibility(url: String?) {
        if (url == null) return

        // On failure the bottom tab is left as it is. On success it changes only when the host is
        // a WebViewActivity.
        WebViewUrlPolicyManager.checkPayAppToolbar(url.toUri()).onSuccess { payappToolbar ->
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
     * Only CREATE events for ACCOUNT or CARD are acted on: each one notifies the wear bus, shows a
     * toast and marks the result for update. Any other combination is logged and sets the result
     * to false.
     */
    fun handleChangedInfo(info: ChangedInfo) {
        if (info.event == ChangedInfo.ChangedInfoEvent.CREATE &&
            info.type == ChangedInfo.ChangedInfoType.ACCOUNT
        ) {
            wearEventBus.post(lifecycleScope, WearEvent.Created.Account)

            PayToast.make(
                requireActivity(),
                R.string.toast_account_created,
                PayToast.Duration.SHORT,
            ).show()

            setResultShouldUpdate(true)
        } else if (info.event == ChangedInfo.ChangedInfoEvent.CREATE &&
            info.type == ChangedInfo.ChangedInfoType.CARD
        ) {
            wearEventBus.post(lifecycleScope, WearEvent.Created.Card)

            PayToast.make(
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

    fun getExtraViewContainer(): FrameLayout = binding.extraViewContainer

    @Inject
    lateinit var featureNavigator: FeatureNavigator

    open fun handleFeatureNavEvent(event: FeatureNavEvent) {
        val urlLoadType = WebFeatureNavSpec.getUrlLoadType(event.argsBundle)

        val landingUrl = WebFeatureNavSpec.getLandingUrl(event.argsBundle)
        // With no landing URL the event is treated as a main tab event. If it carries neither the
        // reload flag nor the move flag, the home page is loaded instead.
        if (landingUrl == null) {
            if (handleMainTabEvent(event)) {
                Logger.log("handleFeatureNavEvent: handleWebTabFeatureNavEvent() true")
                return
            }

            loadHomeUrl2()
            Logger.log("handleFeatureNavEvent: handleWebTabFeatureNavEvent() false")
            return
        }

        val headers = WebFeatureNavSpec.getHeadersMap(event.argsBundle)

        val clearHistory = WebFeatureNavSpec.getClearHistory(event.argsBundle)
        // History is cleared before either load type below runs, so Back cannot return to pages
        // from before this event.
        if (clearHistory) {
            webView.clearHistory()
        }

        Logger.log("handleFeatureNavEvent: landingUrl = $landingUrl")

        when (urlLoadType) {
            UrlLoadType.Redirect -> loadUrlWithHeaders(landingUrl, headers)

            // Open keeps this page and shows the landing URL in a separate WebViewActivity.
            // Without pull-to-refresh this page could not be refreshed by the user, so it is reset
            // to home first.
            UrlLoadType.Open -> {
                if (!isPullToRefreshEnabled()) {
                    loadHomeUrl2()
                }

                WebViewActivity.startWebUrl(requireContext(), landingUrl)
            }
        }
    }

    fun createJsDialogHandler() = JsAlertWebChromeClient { message, result ->
        handleJsDialog(this, message, result)
    }

    open val initialUrl: String

    fun handleCancelUrl(cancelUrl: String?) {
        // This matches the literal URL-encoded cancelUrl text, so a decoded or differently encoded
        // query does not match. A null value is ignored.
        if (cancelUrl?.contains("list?svc=payappbf&cancelUrl=naverapp%3A%2F%2Fclosewindow") == true) {
            walletEventBus.post(lifecycleScope, FriendListEvent.VisitFriendListUrl)
        }
    }

    fun handleMainTabEvent(event: FeatureNavEvent): Boolean {
        // The reload flag is checked before the move flag, so when both are set only mainTabClick
        // is sent to the page.
        if (FeatureNavSpecWebTab.readReloadPage(event.argsBundle)) {
            evaluateJavascript2("window.payWebViewEvent.mainTabClick()")

            // On the home page or an allowed URL, a tab tap only scrolls to the top instead of
            // reloading.
            if (isCurrentUrlHomeOrAllowed()) {
                scrollToTop()
            } else {
                loadHomeUrl2()
            }

            return true
        }

        if (FeatureNavSpecWebTab.readMoveTab(event.argsBundle)) {
            evaluateJavascript2("window.payWebViewEvent.mainTabActive()")
            return true
        }

        return false
    }

    /**
     * WebView work must run on the UI thread, so these post methods dispatch there whatever thread
     * calls them.
     */
    fun postWhenReady() {
        runOnActivityUiThread { attachWebView(this) }
    }

    fun getFragmentContainerView(): FragmentContainerView = binding.fragmentContainerView

    private lateinit var chooseFileLauncher: ChooseFileForWebViewLauncher

    fun createFileChooser() = FileChooserWebChromeClient(chooseFileLauncher)

    fun postWhenCreated() {
        runOnActivityUiThread { handleCreatedAction(this) }
    }

    fun reloadPage() = webView.reload()

    lateinit var creditCardScanLauncher: CreditCardScanLauncher

    fun createActivityHelper() =
        FullscreenVideoController(
            requireActivity(),
        )

    lateinit var idCardScanLauncher: IdCardScanLauncher

    fun requestAppInfo(): Job =
        lifecycleScope.launch {
            // Notification state and vaccine info are refreshed into appInfo before use. Both the
            // push registration and the page therefore get current values, and later requests
            // start from them.
            appInfo =
                appInfo.copy(
                    push =
                        appInfo.push.copy(
                            isEnabled = PushInfoProvider.areNotificationsEnabled(requireContext()),
                        ),
                    vaccine = vaccineInfoProvider.info.value,
                )
            // PUSH 정보 업데이트
            val push = appInfo.push
            pushInfoProvider.updatePushInfo(
                push.readAppId(),
                push.readAppKey(),
                push.readDuId(),
                push.readDeviceId(),
                push.readDeviceType(),
                push.isEnabled,
            )

            Logger.log("WebView: appInfo=(${json.encodeToString(AppInfo.serializer(), appInfo)})")

            // The page callback receives the same JSON that is logged above.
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

    fun postWhenAttached() {
        runOnActivityUiThread { handleAttachedAction(this) }
    }

    companion object {
        /**
         * The activity is held through a WeakReference, so a hooker that outlives the fragment
         * does not keep the activity reachable.
         */
        private fun createUrlHooker(fragment: BaseWebViewFragment) =
            WebViewUrlHooker(
                initialUrl = fragment.initialUrl,
                coreAppConfig = fragment.coreAppConfig,
                activityContext = WeakReference(fragment.requireActivity()),
                onRequestLoginCb = { url -> onNaverLogin(fragment, url) },
                onRequestLogoutCb = { url -> onNaverLogout(fragment, url) },
                onClose = { handleBackPress(fragment) },
                onUrlHookerBackwardCb = fragment::onUrlHookerBackward,
                onToolbarVisibilityChanged = { shouldShow -> onToolbarVisibilityChanged(fragment, shouldShow) },
                onReset = { onUrlHookerReset(fragment) },
            )

        private fun onNaverLogin(fragment: BaseWebViewFragment, url: String) {
            fragment.requestLogin("urlHooker detected onNaverLogin. url = $url")
        }

        private fun onNaverLogout(fragment: BaseWebViewFragment, url: String) {
            fragment.requestLogout("urlHooker detected onNaverLogout. url = $url")
        }

        private fun refreshSession(fragment: BaseWebViewFragment) = fragment.notifyDeviceAuthError()

        private fun resetSession(fragment: BaseWebViewFragment) = fragment.requestLocationUpdate()

        private fun evaluateScript(fragment: BaseWebViewFragment, script: String) {
            fragment.binding.webView.evaluateJavascript(script, null)
        }

        private fun handleRequest(fragment: BaseWebViewFragment, request: String) {
            fragment.dispatchRequest(request)
        }
    }
}
