package com.pririnor.payapp.feature.webview.base.ui

import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.auth.AuthBiometricsProvider
import cardscan.CardScanEvent
import com.pririnor.payapp.common.app.nav.web.WebNavClient
import com.pririnor.payapp.common.app.nav.web.WebNavState
import com.pririnor.payapp.common.support.LifecycleObserverHelper
import com.pririnor.payapp.core.extension.getJson
import com.pririnor.payapp.core.network.state.NetworkState
import com.pririnor.payapp.feature.webview.ChooseFileForWebViewLauncher
import com.pririnor.payapp.feature.webview.WebViewActivity
import com.pririnor.payapp.feature.webview.base.lens.LensResponse
import com.pririnor.payapp.feature.webview.js.PayInAppBrowserJSInterface
import com.pririnor.payapp.feature.webview.js.cardscanevent.CreditCardScanEvent
import com.pririnor.payapp.feature.webview.js.cardscanevent.IdCardScanEvent
import com.pririnor.payapp.feature.webview.js.data.ChangedInfo
import com.pririnor.payapp.feature.webview.js.data.DeviceLocation
import com.pririnor.payapp.feature.webview.js.data.ServiceMenu
import com.pririnor.payapp.feature.webview.js.data.ServiceMenuError
import com.pririnor.welritec.common.toast.data.StackableToastProperty
import creditcard.CreditCardScanResult
import app.webview.js.WebViewEventDispatcher
import auth.keypad.NaverPayAuthKeypad
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import logging.Logger
import network.NetworkStateResolver

abstract class BaseWebViewFragment : Fragment(), LifecycleObserverHelper.LifecycleCallbacks {

    open var resultCallback: ((Boolean, String?) -> Unit)? = null
    val navClient: WebNavClient = WebNavClient()

    protected var navigationBarState: String? = null

    private var integrityCheckJob: Job? = null
    private var hasNetworkError: Boolean = false
    private var homeLoaded: Boolean = false
    lateinit var chooseFileLauncher: ChooseFileForWebViewLauncher

    protected var captureBlocked = false

    private var initialScriptInjected = false
    /**
     * Resolved on every access. It throws IllegalStateException when the host activity is not an
     * AuthBiometricsProvider or its cryptoProvider is null.
     */
    private val naverPayAuthKeypad: NaverPayAuthKeypad
        get() = (activity as? AuthBiometricsProvider)?.cryptoProvider
            ?: throw IllegalStateException("NaverPayAuthKeypad must not be null!")

    fun onDisablePullToRefresh() {
        disablePullToRefresh()
    }

    fun onEnablePullToRefresh() {
        enablePullToRefresh()
    }

    fun onRequestDeviceLocationFailure(e: Throwable?) {
        Logger.debug("requestDeviceLocation: onFailure(${e ?: "null"})")
        // A failed lookup is still answered through the same page callback, with
        // DeviceLocation.empty() in place of a position.
        val location = DeviceLocation.empty()
        evaluateScript(
            "window.payInAppBrowserCallback.onRequestDeviceLocation",
            getJson().encodeToString(location)
        )
    }

    fun onPageStarted(view: WebView, url: String?) {
        if (devSettingProvider.httpDetailLoggingEnabled) {
            val property = StackableToastProperty.NoBtnToast(url.toString())
            stackableToastClient.showToast(property)
        }
        // Reload stays disabled from page start until onPageFinished turns it back on.
        webView.setCanReload(false)
        // Cleared for each new load, so an error flagged by onReceivedWebError only applies to the
        // page that raised it.
        hasNetworkError = false
        loadCallback?.invoke(isHomeOrAllowedUrl(url), url)

        // Any pending integrity check is cancelled before the new page's state is posted and
        // applied.
        cancelIntegrityCheck()
        postWhenReady()
        applyOrientationForUrl(url)
        applyCaptureBlocking(url)
        updateNavigationState(url)
        updateWebMenuVisibility(url)
        updateCloseAllParam(url)
        updateDarkMode(url)
    }

    fun onPageFinished(
        view: WebView,
        url: String?
    ) {
        // Set on any finished load, not only the home URL.
        homeLoaded = true
        webView.setCanReload(true)
        // The error layout stays visible while an integrity check job is still held.
        binding.layoutError.setVisibility(if (integrityCheckJob != null) View.VISIBLE else View.GONE)
        binding.swipeRefresh.setRefreshing(false)
        if (isCurrentUrl(url)) {
            binding.webView.setSupportPullToRefresh(isPullToRefreshSupported())
        }
        resultCallback?.invoke(isHomeOrAllowedUrl(url), url)
        // The error layout is only shown when a host lookup failed and the device is still not
        // connected at finish time. Other error codes never reach this branch.
        if (hasNetworkError) {
            val networkState = NetworkStateResolver.currentState(requireContext())
            if (networkState !== NetworkState.CONNECTED) {
                showErrorLayout()
            }
        }

        postWhenReady()
        updateNavigationState(url)
        if (isPageReady()) {
            postWhenAttached()
        }

        lifecycleScope.launch { }
        // Injected once per fragment instance, on the first finished page. Later navigations reuse
        // it.
        if (!initialScriptInjected) {
            initialScriptInjected = true
            webView.evaluateJavascript(PayInAppBrowserJSInterface.initialScript(), null)
        }
        handleCancelUrl(url)
    }

    fun onReceivedWebError(
        webView: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        error?.let {
            Logger.info("BaseWebViewFragment.onReceivedError: errorCode=${it.errorCode}")
            // Only ERROR_HOST_LOOKUP marks a network error. Every other code is just logged.
            if (it.errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                hasNetworkError = true
            }
        }
    }

    fun onCardScanEvent(event: CardScanEvent) {
        when (event) {
            is CreditCardScanEvent -> handleCreditCardScanEvent(event)
            is IdCardScanEvent -> handleIdCardScanEvent(event)
        }
    }

    fun onUrlChanged(view: WebView?, url: String?) {
        updateDarkMode(url)
    }

    fun onScrollChanged(isVisibleProgress: Boolean, offset: Int) {
        requestContactsPermission(isVisibleProgress, offset)
    }

    fun completeSendContacts() {
        evaluateJavascript2("window.completeSendContacts()")
    }

    fun cancelSendContactsFromScript() {
        evaluateJavascript2("window.cancelSendContacts()")
    }

    fun onContextMenuItemSelected(
        item: WebViewContextMenuSupport.ContextMenuItem,
        menuItem: MenuItem
    ): Boolean {
        // Every item is handled as a download of its target URL, and the selection is always
        // reported as consumed.
        downloadUrl(item.targetUrl)
        return true
    }

    fun onBridgeRequest() {
        launchBridgeRequest()
    }

    fun cancelSendContacts() {
        evaluateJavascript2("window.cancelSendContacts()")
    }

    fun onRegistrationSessionKeyUpdate(sessionKey: String) {
        requestRegistration(sessionKey)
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
        postCloseUrl(closeUrl)
        disablePullToRefresh()
    }

    fun onNavigationRefresh() {
        refreshNavigation()
        enablePullToRefresh()
    }

    fun onAppSettingsChanged(appSettingsJsonString: String) {
        requestUpdatingAppSettings(appSettingsJsonString)
    }

    fun onReloadAndTopUpdate() {
        // The page reload is started before the pending integrity check is cancelled.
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
        requestPayAuth2(sessionKey)
    }

    fun showServiceMenu(jsonString: String?) {
        val menu = try {
            // A null string throws here and is caught. It then takes the same "Failed to parse
            // request" path as malformed JSON.
            getJson().decodeFromString<ServiceMenu?>(jsonString ?: throw NullPointerException())
        } catch (e: Exception) {
            null
        }
        if (menu != null) {
            // A parsed menu with no resolvable destination is reported back to the page, with the
            // raw request string, instead of navigating.
            val destination = viewModel.resolveMenuDestination(menu, initialUrl)
            if (destination != null) {
                featureNavigator.navigate(destination)
            } else {
                Logger.debug("Unknown menu request: $jsonString")
                val error = ServiceMenuError("Unknown menu request", jsonString)
                evaluateScript(
                    "window.payInAppBrowserCallback.onErrorShowServiceMenu",
                    getJson().encodeToString(error)
                )
            }
        } else {
            Logger.debug("Failed to parse request: $jsonString")
            val error = ServiceMenuError("Failed to parse request", jsonString)
            evaluateScript(
                "window.payInAppBrowserCallback.onErrorShowServiceMenu",
                getJson().encodeToString(error)
            )
        }
    }

    fun createServiceMenuRouter(): ServiceMenuRouter {
        return ServiceMenuRouter(appCommonPreferenceRepository, payAppCountryMediator, schemeApiRouterAccessor)
    }

    fun onBridgeDataUpdate(data: String) {
        requestTts(data)
    }

    fun onVerificationUpdate(data: String) {
        requestScreenOn(data)
    }

    fun finishActivity() {
        (activity as? WebViewActivity)?.finish()
    }

    fun onServiceDataUpdate(data: String) {
        applyPreventCapture(data)
    }

    fun onKeyUpdate(data: String) {
        requestCodeScan(data)
    }

    fun handleChangedInfoJson(jsonString: String?) {
        val changes = try {
            // A null input is treated like unparseable JSON and is only logged.
            getJson().decodeFromString<List<ChangedInfo>?>(jsonString ?: throw NullPointerException())
        } catch (e: Exception) {
            null
        }
        if (changes != null) {
            // Only the first entry is applied. Any further entries are ignored, and an empty list
            // is logged at verbose level.
            val info = changes.firstOrNull()
            if (info != null) {
                applyChangedInfo(info)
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

    fun onCreditCardScanCompleted(response: CreditCardScanResult) {
        when (response) {
            is CreditCardScanResult.EncryptedCardData2 -> {
                webView.evaluateJavascript(
                    String.format(
                        "window.DCB.setCardInfo(%s);",
                        response.encryptedJson
                    ), null
                )
            }

            is CreditCardScanResult.NavToAppCard -> {
                webView.evaluateJavascript("window.DCB.moveToAppCard();", null)
            }

            is CreditCardScanResult.Cancelled -> {
                webView.evaluateJavascript("window.DCB.closeCardScan();", null)
            }
        }
    }

    fun onShowNavigationBar(state: String?) {
        if (devSettingProvider.httpDetailLoggingEnabled) {
            val property = StackableToastProperty.NoBtnToast("showNavigationBar($state)")
            stackableToastClient.showToast(property)
        }
        // The raw state is stored before the nav client is given a fresh state built from the
        // WebView.
        navigationBarState = state
        navClient.setState(WebNavState.Navigatable.from(webView))
    }

    fun onResultCodeUpdate(resultCode: String) {
        onResultCodeReceived(resultCode)
    }

    fun onIdCardScanResult(success: Boolean) {
        // Example: success=false produces {"cardType":"id","status":"canceled"}. It is dispatched
        // as the card-recog-finish event.
        val result = mapOf("cardType" to "id", "status" to if (success) "finished" else "canceled")
        val jsonResultString = getJson().encodeToString(result)
        Logger.info("onCardScanResult: success=$success, jsonResultString=$jsonResultString")
        WebViewEventDispatcher.dispatch(webView, "card-recog-finish", jsonResultString)
    }

    fun onHandleRequest() {
        if (canHandleRequest()) {
            handleRequest()
        }
    }

    fun onLensResponse(lensResponse: LensResponse) {
        Logger.verbose("lensResponse: $lensResponse")
        evaluateScript(
            "window.payInAppBrowserCallback.onRequestCodeScan",
            getJson().encodeToString(lensResponse)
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

    companion object
}
