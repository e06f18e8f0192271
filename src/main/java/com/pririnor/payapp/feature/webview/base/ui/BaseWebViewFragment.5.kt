package com.pririnor.payapp.feature.webview.base.ui

import android.webkit.JsResult
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.pririnor.payapp.common.support.LifecycleObserverHelper
import com.pririnor.payapp.common.web.DidFinishAuthResultCode
import com.pririnor.payapp.core.extension.json
import com.pririnor.payapp.feature.jalsano.lock.PayAuthChecker
import com.pririnor.payapp.feature.webview.WebViewActivity
import com.pririnor.payapp.feature.webview.WebViewPermissionMediator
import com.pririnor.payapp.feature.webview.WebViewUrlHooker
import com.pririnor.payapp.feature.webview.WebViewUrlMonitor
import com.pririnor.payapp.feature.webview.js.data.PayAuth
import com.pririnor.welritec.auth.keypad.authenticator.JalsaNoOption
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import app.di.providers.PayAppCountryMediator
import app.http3.WebStorageProvider

/**
 * WebView 화면 Fragment 의 추상 기저 클래스.
 */
abstract class BaseWebViewFragment : Fragment(),
  LifecycleObserverHelper.LifecycleCallbacks {

  @Inject
  lateinit var payAppCountryMediator: PayAppCountryMediator

  @Inject
  lateinit var payAuthChecker: PayAuthChecker

  @Inject
  lateinit var authOptionsProvider: WebStorageProvider

  // === 코루틴 잡 ===
  private var integrityCheckJob: Job? = null

  // === 상태 ===
  open var loadCallback: ((Boolean, String) -> Unit)? = null
  open var resultCallback: ((Boolean, String) -> Unit)? = null
  private var authRequired = false
  private var stateFlag = false
  private var optionEnabled = false

  private var pendingJsResult: JsResult? = null

  open fun isAuthRequired(): Boolean = authRequired

  open fun isOptionEnabled(): Boolean = optionEnabled

  /**
   * This is plain string equality with loadUrl. Any other form of the same address, such as a
   * different query or trailing slash, is left to isUrlAllowed.
   */
  open fun isHomeOrAllowedUrl(url: String?): Boolean = loadUrl == url || isUrlAllowed(url)

  private fun isCurrentUrlAllowed(): Boolean = isCurrentUrl(webView.url)

  private fun isCurrentUrlHomeOrAllowed(): Boolean = isHomeOrAllowedUrl(webView.url)

  // --- Login / Logout 호출 ---------------------------------------------------
  private fun requestLogin(cause: String): Job = lifecycleScope.launch {
    // requireActivity() is read when the coroutine runs, and throws if the fragment is detached by
    // then.
    authSession.login(requireActivity(), cause)
  }

  /** 로그아웃 후 WebViewActivity 종료. */
  fun requestLogout(cause: String): Job = lifecycleScope.launch {
    // The activity is finished only when the host is a WebViewActivity. In any other host the
    // fragment stays after logout.
    authSession.logout(cause)
    (activity as? WebViewActivity)?.finish()
  }

  private fun checkIntegrity(): Job = lifecycleScope.launch {
    // 예외가 코루틴 스코프를 취소하지 않도록 runCatching 으로 감쌈.
    runCatching { payAuthBiometrics.checkIntegrity(onIntegrityChecked) }
  }

  open fun provideUrlHooker(): WebViewUrlHooker = navigator

  // === WebViewClient 콜백 조립 (하위 클래스에서 재정의 가능) ===
  open fun createWebViewClient(): WebViewUrlMonitor = WebViewUrlMonitor(
    initialUrl,
    ::onPageStarted,
    ::onPageFinished,
    ::onReceivedError,
    ::onUrlChanged,
  )

  private fun requestPayAuth(sessionKey: String): Job = lifecycleScope.launch {
    // 인증 호출 중 예외가 나면 UNKNOWN 결과 코드를 웹에 전달.
    runCatching {
      // Success, auth error and a thrown exception all reply through the same onRequestPayAuth
      // callback, echoing sessionKey so the page can match the reply to its request.
      jalsaNoLauncher.checkAuth(
        fragmentManager = parentFragmentManager,
        lifecycleOwner = this@BaseWebViewFragment,
        options = JalsaNoOption(
          sessionKey,
          true,
          authOptionsProvider.stateProvider,
          authOptionsProvider.stateUpdater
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
    // requireActivity() throws if the fragment is not attached, so call this only while attached.
    return WebViewPermissionMediator(
      requireActivity(),
      permissionGranter
    )
  }

  private fun cancelIntegrityCheck() {
    // Cancelling and clearing makes repeat calls harmless and lets a new check start fresh.
    integrityCheckJob?.cancel()
    integrityCheckJob = null
  }

  private fun cancelPendingJsResult() {
    // A pending JsResult must be confirmed or cancelled once, or the page's dialog call never
    // returns. Clearing it keeps a later call from cancelling it again.
    pendingJsResult?.cancel()
    pendingJsResult = null
  }

  companion object {
    const val SCRIPT_MAIN_TAB_ACTIVE = "window.payWebViewEvent.mainTabActive()"
    const val GO_HOME = "goHome"
  }
}
