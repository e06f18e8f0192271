package com.pririnor.payapp.feature.webview.base.ui

import app.analytics2.Analytics
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.pririnor.payapp.common.analytics.pelralin.domain.LcsCode
import com.pririnor.payapp.common.permission.PermissionGranter
import com.pririnor.payapp.common.preferences.CommonPreferencesRepository
import com.pririnor.payapp.common.support.LifecycleObserverHelper
import com.pririnor.payapp.feature.jalsano.lock.PayAuthChecker
import com.pririnor.payapp.feature.webview.WebViewActivity
import com.pririnor.payapp.feature.webview.js.InAppBrowserJSInterface
import com.pririnor.payapp.feature.webview.js.NaverAppApiJSInterface
import com.pririnor.payapp.feature.webview.js.PayBiometricsJSInterface
import com.pririnor.payapp.feature.webview.js.cardscanevent.CreditCardScanEvent
import com.pririnor.payapp.feature.webview.js.data.ExternalService
import com.pririnor.payapp.feature.webview.js.exception.UnsupportedExternalServiceException
import config.PayLibCommonConfigProvider
import cookie.PayCookieProvider
import app.di.providers.PayAppCountryMediator
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import app.nav.spec.FeatureNavSpecWebTab
import app.offerwall.EltetecOfferwallHelper
import pushinfo.PushInfoProvider
import java.util.Locale

abstract class BaseWebViewFragment : Fragment(),
    LifecycleObserverHelper.LifecycleCallbacks {
    open val captureBlocked: Boolean = false

    var initialLoadDone = false

    @Inject
    lateinit var welriTecCommonConfigProvider: PayLibCommonConfigProvider

    @Inject
    lateinit var welriTecAppInfoProvider: WelriTecAppInfoProvider

    @Inject
    lateinit var welriTecAuthInfoProvider: WelriTecAuthInfoProvider

    @Inject
    lateinit var welriTecIdCardConfigProvider: WelriTecIdCardConfigProvider

    @Inject
    lateinit var payAppCountryMediator: PayAppCountryMediator

    @Inject
    lateinit var payAuthChecker: PayAuthChecker

    @Inject
    lateinit var payCookieProvider: PayCookieProvider

    @Inject
    lateinit var payInfoProvider: PushInfoProvider

    @Inject
    lateinit var eltetecAdLauncher: EltetecOfferwallHelper

    @Inject
    lateinit var commonPreferencesRepository: CommonPreferencesRepository

    @Inject
    lateinit var permissionGranter: PermissionGranter

    lateinit var payLensLauncher: LensScanHandler

    private var isPullToRefreshEnabled = true

    private fun handleCreditCardScan(event: CreditCardScanEvent) {
        getCreditCardScanLauncher().launch(event.scanRequest)
    }

    open fun requestSendContacts(isVisibleProgress: Boolean, offset: Int) {
        val context = requireContext()
        // Script outcomes map to handlers: success to completeSendContacts, cancel to
        // cancelSendContactsFromScript, and failure to cancelSendContactsCallback.
        requestSendContacts(
            context, permissionGranter, isVisibleProgress, offset,
            { completeSendContacts() },
            { cancelSendContactsFromScript() },
            { cancelSendContactsCallback() },
        )
    }

    /**
     * Runs in lifecycleScope, so the request is cancelled when the fragment's lifecycle is
     * destroyed.
     */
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
            requestSendContactsBody(context, permissionGranter, isVisibleProgress, offset, onSuccess, onCancel, onFailure)
        }

    private fun createNaverAppApiInterface(): NaverAppApiJSInterface =
        NaverAppApiJSInterface(getBinding().webview, lifecycleScope, this.getDeviceScreenSecureProvider())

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
     * A null URL is never allowed. Non-null URLs are checked against this fragment's policy type.
     */
    private fun isUrlAllowed(url: String?): Boolean =
        if (url == null) {
            false
        } else {
            getWebViewUrlPolicyManager().isAllowedUrl(url, getUrlPolicyType())
        }

    /**
     * Also true when the host is a WebViewActivity, whatever the fragment's own lifecycle state
     * is.
     */
    fun isActiveScreen(): Boolean =
        this.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) ||
                activity is WebViewActivity

    /**
     * A WebViewActivity host is finished outright. In any other host the fragment cannot close
     * itself, so it goes back to the home URL instead.
     */
    fun closeFragment() {
        val webViewActivity = activity as? WebViewActivity
        if (webViewActivity != null) {
            webViewActivity.finish()
            return
        }
        loadHomeUrl2()
    }

    fun isCurrentUrl(url: String?): Boolean {
        if (url == null) {
            return false
        } else {
            val loadPageUrl = this.getLoadUrl()
            // Same page when equal apart from trailing slashes, or when scheme, host and path match.
            if (loadPageUrl.trimEnd('/') == url.trimEnd('/')) {
                return true
            }
            val targetUri = Uri.parse(url)
            val loadPageUri = Uri.parse(loadPageUrl)
            return targetUri.getScheme() == loadPageUri.getScheme() && targetUri.getHost() == loadPageUri.getHost() && targetUri.getPath() == loadPageUri.getPath()
        }
    }

    open fun requestRootURL() {
        lifecycleScope.launch {
            evaluateScript("window.payInAppBrowserCallback.onRequestRootURL", getLoadUrl())
        }
    }

    /**
     * Each bridge callback is routed back to this fragment's run* handler, bound to the initial
     * URL.
     */
    private fun createPayJsBridge(): PayBiometricsJSInterface =
        PayBiometricsJSInterface(
            this.getInitialUrl(),
            {
                this@BaseWebViewFragment.runNavigationRefresh()
            },
            { key ->
                this@BaseWebViewFragment.runSessionKeyUpdate(key)
            },
            {
                this@BaseWebViewFragment.runLoadSessionInfo()
            },
            { challenge ->
                this@BaseWebViewFragment.runChallengeUpdate(challenge)
            },
            {
                this@BaseWebViewFragment.runSyncAccount()
            },
        )

    private fun createJsBridge(): InAppBrowserJSInterface =
        InAppBrowserJSInterface(getInitialUrl(), { isTop, offset ->
            forwardScrollChanged(isTop, offset)
        }) { event -> onCardScanEvent(event) }


    private fun requestReistration(sessionKey: String): Job =
        lifecycleScope.launch {
            try {
                val biometrics = getBiometrics()
                // The LCS biometric event is sent only from register's callback, not when the
                // coroutine starts.
                biometrics.register(sessionKey, getScriptRunner()) {
                    Analytics.sendLcsEvent(LcsCode.authBiometric)
                }
            } catch (error: Throwable) {
            }

        }

    private fun launchExternalService(data: String): Job =
        lifecycleScope.launch {
            launchExternalServiceBody(data)
        }

    private fun requestScreenOn(data: String): Job =
        lifecycleScope.launch {
            requestScreenOnBody(data)
        }

    private fun requestUpdatingAppSettings(jsonString: String): Job =
        lifecycleScope.launch { evaluateScript("window.payInAppBrowserCallback.onUpdateAppSettings", jsonString) }

    private fun requestTTS(data: String): Job =
        lifecycleScope.launch {
            requestTtsBody(data)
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

    fun setResultShouldUpdate(shouldUpdate: Boolean) {
        val activity = requireActivity()
        val intent = Intent()
        intent.putExtra("extra_should_update", shouldUpdate)
        // -1 is Activity.RESULT_OK. The extra "extra_should_update" carries the flag back to
        // whoever started the host activity.
        activity.setResult(-1, intent)
    }

    open fun onResultCodeReceived(resultCode: String) {
    }

    open fun onResultWithSecret(resultCode: String, secret: String) {
    }

    /**
     * The user agent is logged with the script. A null callback means any script result is
     * discarded.
     */
    fun evaluateJavascript2(method: String) {
        Logger.info("webView.evaluateJavascript(UA:" + getWebView().getSettings().getUserAgentString() + "): " + method)
        getWebView().evaluateJavascript(method, null)
    }

    /**
     * An event is accepted for its exact initial URL, for the "AnyWeb" wildcard, or when
     * FeatureNavSpecWebTab maps the initial URL to that event name.
     */
    private fun isAllowedEventName(eventName: String): Boolean =
        eventName == getInitialUrl() || eventName == "AnyWeb" ||
                FeatureNavSpecWebTab.isMatchingEventName(getInitialUrl(), eventName
                )

    open fun disablePullToRefresh() {
        getBinding().webview.setSupportPullToRefresh(false)
    }

    /**
     * Enabling still defers to isPullToRefreshSupported(), so this can leave pull-to-refresh off.
     * Disabling is unconditional.
     */
    open fun enablePullToRefresh() {
        getBinding().webview.setSupportPullToRefresh(isPullToRefreshSupported())
    }

    companion object {
        const val KEY_MAIN_TAB_ACTIVE: String = "window.payWebViewEvent.mainTabActive()"
    }
}
