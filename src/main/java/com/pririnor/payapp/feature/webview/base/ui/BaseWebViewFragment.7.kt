package com.pririnor.payapp.feature.webview.base.ui

import android.content.pm.ActivityInfo
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiroute2.ApiRouterFacade
import com.pririnor.payapp.common.app.policy.AgePolicyResolver
import com.pririnor.payapp.common.app.toast.PayToast
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.common.extension.isActivityAlive
import com.pririnor.payapp.common.support.LifecycleObserverHelper
import com.pririnor.payapp.core.extension.json
import com.pririnor.payapp.feature.webview.WebViewActivity
import com.pririnor.payapp.feature.webview.base.effect.VibrationRequest
import com.pririnor.payapp.feature.webview.base.effect.VibrationStyle
import com.pririnor.payapp.feature.webview.domain.entity.UrlPolicyType
import com.pririnor.payapp.feature.webview.js.PayInAppBrowserJSInterface
import com.pririnor.payapp.feature.webview.js.cardscanevent.IdCardScanEvent
import com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusChecker
import com.pririnor.welritec.core.extension.launchWhenStarted
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import pushinfo.PushInfoProvider
import resources.AppResources
import resources.R

abstract class BaseWebViewFragment(
    protected val urlPolicyType: UrlPolicyType,
    protected val scopeHolder: Lazy<CoroutineScope>,
) :
    Fragment(),
    LifecycleObserverHelper.LifecycleCallbacks {

    companion object {
        const val CANCEL_SEND_CONTACTS_SCRIPT = "window.cancelSendContacts()"
        const val MAIN_TAB_ACTIVE_SCRIPT = "window.payWebViewEvent.mainTabActive()"
        const val GO_HOME_ACTION = "goHome"
    }

    @Inject
    lateinit var stackableToastClient: StackableToastClient

    private var homeLoadRequested: Boolean = false

    var resultCallback: ((isOk: Boolean, data: String?) -> Unit)? = null

    var captureBlocked: Boolean = false

    @Inject lateinit var pushInfoProvider: PushInfoProvider

    @Inject lateinit var schemeApiRouterAccessor: ApiRouterFacade

    @Inject lateinit var antivirusChecker: AntivirusChecker

    protected fun evaluateScript(method: String, param: String) {
        // The param is wrapped in single quotes, e.g. method "window.foo" and param "abc" give
        // window.foo('abc').
        val script = "$method('$param')"
        Logger.debug("webView.evaluateJavascript(UA:${webView.settings.userAgentString}): $script")
        // A null callback means the script's result is discarded.
        webView.evaluateJavascript(script, null)
    }

    private fun launchIdCardScan(event: IdCardScanEvent) {
        launchWhenStarted {
            runCatching {
                // Each check must pass before startIdCardScan. Any throw from here to the scan
                // call skips the scan and goes to onFailure.
                if (!mssChecker.isInitialized()) {
                    requireContext().applicationContext.let { applicationContext ->
                        PayToast
                            .makeText(applicationContext, R.string.mssUnavailableMessage, PayToast.Duration.LONG)
                            .show()
                    }
                    // The toast is shown first, then the throw sends control to onFailure so the
                    // web screen can be terminated.
                    throw RuntimeException("MSS not initialized. Maybe memory has been cleared.")
                }
                mssChecker.verify()

                antivirusChecker.runCheck(true)

                idCardScanLauncher.startIdCardScan(event.useCase, event.sessionName, event.sessionToken)
            }.onFailure {
                Logger.warn("Failed to launch id card scan. $it")
                // The screen is terminated only when hosted by a live WebViewActivity. Otherwise
                // the failure is only logged.
                val hostActivity = activity as? WebViewActivity
                if (hostActivity != null && hostActivity.isActivityAlive) {
                    hostActivity.terminateWeb()
                }
            }
        }
    }

    fun requestVibrationEffect(data: String?) =
        lifecycleScope.launch {
            val style =
                runCatching {
                        // A null payload fails at data!! inside runCatching, so it falls back to
                        // MEDIUM just like unparseable JSON or anything VibrationStyle.from
                        // throws.
                        val request = json.decodeFromString<VibrationRequest>(data!!)
                        VibrationStyle.from(request.style)
                    }
                    .getOrDefault(VibrationStyle.MEDIUM)

            // Every style, the MEDIUM fallback included, ends in the same vibrate() call, so a bad
            // payload still produces a vibration.
            when (style) {
                VibrationStyle.LIGHT,
                VibrationStyle.MEDIUM,
                VibrationStyle.HEAVY -> vibrationWrapper.vibrate()
            }
        }

    @Inject lateinit var agePolicyResolver: AgePolicyResolver

    private var orientationLocked: Boolean = false

    open fun setOrientationLocked(isOrientationLocked: Boolean) {
        // This only records the flag. Overrides may also apply it.
        orientationLocked = isOrientationLocked
    }

    /**
     * bridge function layer between JS and App.
     */
    protected fun createJsBridge(): PayInAppBrowserJSInterface {
        // Every bridge callback is a lambda that calls back into this fragment.
        return PayInAppBrowserJSInterface(
            initialUrl = initialUrl,
            webView = binding.webview,
            webViewScope = lifecycleScope,
            commonPreferencesRepository = commonPreferencesRepository,
            onClose = { closeAndNotifyBack(it) },
            onRefresh = { refreshAndNotifyBack() },
            updateResultCode = { runResultCodeUpdate(it) },
            updateResultSecret = { resultCode, secret ->
                runResultSecretUpdate(resultCode, secret)
            },
            handleUrlScheme = { handleRequest(it) },
            onRefreshSession = { refreshSession() },
            onResetSession = { resetSession() },
            handleApiRouteOpen = { openApiRoute() },
            handleApiRouteReload = { reloadApiRoute() },
            handleApiRouteClose = { closeApiRoute() },
            updateAppSettings = { runAppSettingsUpdate(it) },
            onAppSettingsChanged = { runAppSettingsChanged(it) },
            onRefreshPage = { runRefreshPage() },
            updateAccountInfo = { runAccountInfoChanged(it) },
            updateSessionKey = { runSessionKeyReceived(it) },
            updateBridgeData = { runBridgeDataUpdate(it) },
            updateVerificationInfo = { runVerificationUpdate(it) },
            updateServiceData = { runServiceDataUpdate(it) },
            updateKeyData = { runKeyUpdate(it) },
            updateTokenData = { runTokenDataUpdate(it) },
            conditionalDiscard = { runConditionalDiscard() },
            dataRefresh = { runDataRefresh(it) },
            contactsDataUpdate = { runContactsDataUpdate(it) },
        )
    }

    private fun loadFailUi() {
        binding.skeletonView.apply {
            isVisible = true
            layoutManager =
                object : LinearLayoutManager(this@BaseWebViewFragment.context) {
                    // Vertical scrolling is turned off so the skeleton placeholder stays fixed
                    // while shown.
                    override fun canScrollVertically(): Boolean = false
                }
            applySkeletonAdapter(this)
        }
    }

    /**
     * URL 정책에 따라 화면 방향을 적용합니다.
     */
    private fun applyOrientationForUrl(url: String?) {
        // A null URL leaves the current orientation untouched.
        url ?: return
        // UNSPECIFIED lets the system pick the orientation when the policy allows rotation.
        // Otherwise the screen is held in portrait.
        val requestedOrientation =
            if (webViewUrlPolicyManager.allowsRotation(url)) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // requireActivity throws if the fragment is not attached to an activity.
        requireActivity().requestedOrientation = requestedOrientation
    }

    /** 하위 클래스에서 RecyclerView 설정이 필요할 때 재정의합니다. */
    open fun configureRecyclerView(recyclerView: RecyclerView) {
    }
}
