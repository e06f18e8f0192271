package com.pririnor.payapp.feature.webview.base.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.pririnor.payapp.common.support.LifecycleObserverHelper
import com.pririnor.payapp.feature.webview.bindErrorView
import com.pririnor.welritec.core.extension.launchWhenResumed
import com.pririnor.welritec.core.extension.repeatWhenResumed
import errorview.ErrorViewConfig
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import logging.Logger

abstract class BaseWebViewFragment : Fragment(), LifecycleObserverHelper.FragmentResultHost {

    lateinit var webViewDelegate: WebViewDelegate

    var resultCallback: ((Boolean, String) -> Unit)? = null

    val scopeHolder: Lazy<*>

    companion object {
        const val mainTabActiveScript = "window.payWebViewEvent.mainTabActive()"
        const val goHomeAction = "goHome"
    }

    override fun onDestroyView() {
        // Blob and WebView teardown runs before super.onDestroyView so the binding's webview is
        // still reachable; it mirrors the bind in onViewCreated.
        _blobDataController.unbind(binding.webview)
        WebViewSetup.release(binding.webview)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _captureBlocker.attach(this, isCaptureBlocked)
        _bannerClient.attach(this, false)
        _stackableToastClient.attach(this)

        // A view recreated from the back stack keeps the loaded page instead of loading it again.
        if(!isPageStarted) {
            loadPage()
        }

        LifecycleObserverHelper(this).register(this)
        _networkFailRetryScheduler.attach(this)

        _ttsController.bindLifecycle(lifecycle)
        _keepScreenOnController.attach(webView)
        refreshDarkMode()
        _webViewUrlPolicyManager.initialize()


        // 네비게이션 이동 반응
        lifecycleScope.launchWhenCreated {
            _navigator.navigationEvents()
                .filter { event -> shouldHandleNavEvent(event) }
                .collect { event -> handleNavEvent(event) }
        }

        lifecycleScope.launchWhenCreated {
            _uiReloadEventBus.onRefresh(
                tag = "OnDismissNotiListFragment",
                action = {
                    Logger.d("$type: uiReloadEventBus.onRefresh(ON_DISMISS_NOTI_LIST_FRAGMENT)")
                    reloadPage()
                }
            )
        }

        lifecycleScope.launchWhenCreated {
            _uiReloadEventBus.onRefresh(
                tag = "OnChangedVaccineState",
                action = {
                    Logger.d("$type: uiReloadEventBus.onRefresh(ON_CHANGED_VACCINE_STATE)")
                    reloadPage()
                }
            )
        }

        // The goHome tag carries the type, so each fragment type reacts only to its own event.
        // "Unknown" types never subscribe.
        if(type != "Unknown") {
            // This is collected only while resumed, so a fragment in the background does not
            // reload its home URL.
            repeatWhenResumed {
                _uiReloadEventBus.onRefresh(
                    tag = "$type:${goHomeAction}",
                    action = {
                        Logger.d("$type: uiReloadEventBus.onRefresh($type:${goHomeAction})")
                        loadHomeUrl()
                    }
                )
            }
        }


        lifecycleScope.launchWhenStarted {
            // combine emits nothing until both flows have produced a value. After that, a change
            // in either one emits the latest pair.
            combine(
                _appConfigProvider.stateFlow,
                _pushInfoProvider.infoFlow
            ) { appConfig, pushInfo -> appConfig to pushInfo }
                .collect { appInfo -> handleAppInfo(appInfo) }
        }


        binding.errorView.bindErrorView(
            ErrorViewConfig.ErrorContent.NETWORK_UNAVAILABLE,
            onRetry = ::refreshOnClick
        )

        // Bound once per view and released in onDestroyView.
        _blobDataController.bind(binding.webview)
        binding.webview.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            startFileDownload(url, userAgent, contentDisposition, mimeType, contentLength)
        }
        // A context menu is only registered while attached to an activity.
        if(activity != null) registerForContextMenu(binding.webview)

        setReloadOnResume(isDarkModeUrl)
        setToolbarVisible(isCloseAllUrl)
        Logger.d("[$type] BaseWebViewFragment.onViewCreated: disableP2r($isToolbarVisible)")
        // A visible toolbar unlocks orientation and turns off pull-to-refresh.
        if(isToolbarVisible) {
            setOrientationLocked(false)
            disablePullToRefresh()
        }

        launchWhenResumed {
            _readyStateHolder.readyStateFlow.collect { flag -> handleFlag(flag) }
        }

        // Tied to viewLifecycleOwner, so the listener is dropped when the view is destroyed and
        // added again on the next onViewCreated.
        activity?.supportFragmentManager?.setFragmentResultListener("request_key_card_management", viewLifecycleOwner) { requestKey, result ->
            if (requestKey == "request_key_card_management") {

                // 결과 데이터 추출
                val event = result.getString("event")
                val message = result.getString("message")

                // 성공/실패에 따른 처리
                when {
                    result.getBoolean("isSuccess") -> {
                        onCardManagementResult(event, message)
                    }
                    !result.getBoolean("isSuccess") -> {
                        onCardManagementResult(event, message)
                    }
                }
            }
        }
    }

}
