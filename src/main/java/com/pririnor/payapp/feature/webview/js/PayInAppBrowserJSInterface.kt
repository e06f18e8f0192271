/*
 * Connects JavaScript in the WebView to native handlers passed into the constructor, under the
 * page-global name payInAppBrowser. Each bridge method logs the call and then either invokes its
 * callback at once on the calling thread or posts a private helper through
 * webView.runOnMainThread, which invokes the callback there. App settings are the only shared
 * state: updateAppSettings writes isAutoBrightness to commonPreferencesRepository, and
 * requestAppSettings reads that preference back as JSON. Device auth errors pass through a 1,000
 * ms debounce before reaching their callback.
 */
package com.pririnor.payapp.feature.webview.js

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.pririnor.payapp.common.preferences.CommonPreferencesRepository
import com.pririnor.welritec.auth.keypad.web.DidFinishAuthResultCode
import com.pririnor.payapp.core.extension.json
import com.pririnor.payapp.core.util.debounce
import com.pririnor.payapp.feature.webview.js.data.AppSettings
import kotlinx.coroutines.CoroutineScope
import logging.Logger

/**
 * No bridge method returns a value to JavaScript, so every reply to the page, such as app info or
 * settings, must be produced by the supplied callbacks; String arguments reach them exactly as the
 * page sent them.
 */
class PayInAppBrowserJSInterface(
    private val tag: String,
    private val webView: WebView,
    private val coroutineScope: CoroutineScope,
    private val commonPreferencesRepository: CommonPreferencesRepository,
    private val onShowNavigationBar: (String?) -> Unit, // 네비 바 보여주고 싶어요~
    private val onHideNavigationBar: () -> Unit, // 네비 바 가려주세요~
    private val onDidFinishAuth: (String) -> Unit, // 인증이 끝났습니다~
    private val onDidFinishAuthV2: (String, String) -> Unit,
    private val onShowServiceMenu: (String?) -> Unit, // 서비스 메뉴를 보여줍니다~
    private val onNotifyDeviceAuthError: () -> Unit, // 기기 인증 에러가 발생했어요~
    private val onRequestDeviceLocation: () -> Unit, // 현재 디바이스의 위치를 알려줍니다~
    private val onRequestAppInfo: () -> Unit, // 앱 정보 알려줍니다~
    private val onRequestRootURL: () -> Unit, // 루트 URL 을 요청합니다~
    private val onRefreshNavigationBar: () -> Unit, // 네비 바를 새로고침합니다~
    private val onRequestAppSettings: (String) -> Unit, // 현재 앱 세팅 값을 알려줍니다~
    private val onUpdateAppSettings: (String) -> Unit, // 변경된 앱 세팅 값을 알려줍니다~
    private val onNotifyWebPrepared: () -> Unit, // 웹 준비가 끝났습니다~
    private val onNotifyDidChangeOccur: (String?) -> Unit, // 변경 사항이 있었습니다~
    private val onRequestPayAuth: (String?) -> Unit, // 페이 인증 사항을 알려주세요~
    private val onRequestTTS: (String) -> Unit, // 현재 TTS 동작을 수행합니다~
    private val onRequestScreenOn: (String) -> Unit, // 화면 꺼짐 방지 설정합니다~
    private val onSettingPreventCapture: (String) -> Unit, // 캡처 방지를 설정합니다~
    private val onRequestCodeScan: (String) -> Unit, // 코드 스캔을 요청합니다~
    private val onRequestVibrationEffect: (String) -> Unit, // 진동이 있어야할 때가 있습니다~
    private val onHistoryBackDetected: () -> Unit, // 히스토리 백이 감지되었습니다~
    private val onTrackingEvent: (String) -> Unit, // 특정 이벤트 발생했으니 기록 부탁드립니다~
    private val onLaunchExternalService: (String) -> Unit,
) : JSInterface() {

    companion object {
        /**
         * Paths of functions on the page's window.payInAppBrowserCallback object; nothing in this
         * class evaluates them.
         */
        const val ERROR_SHOW_SERVICE_MENU_SCRIPT = "window.payInAppBrowserCallback.onErrorShowServiceMenu"
        const val REQUEST_APP_INFO_SCRIPT = "window.payInAppBrowserCallback.onRequestAppInfo"
        const val REQUEST_ROOT_URL_SCRIPT = "window.payInAppBrowserCallback.onRequestRootURL"
        const val REQUEST_APP_SETTINGS_SCRIPT = "window.payInAppBrowserCallback.onRequestAppSettings"
        const val UPDATE_APP_SETTINGS_SCRIPT = "window.payInAppBrowserCallback.onUpdateAppSettings"
        const val REQUEST_PAY_AUTH_SCRIPT = "window.payInAppBrowserCallback.onRequestPayAuth"
        const val REQUEST_CODE_SCAN_SCRIPT = "window.payInAppBrowserCallback.onRequestCodeScan"

        /**
         * history.back 을 감싸서 네이티브에 historyBackDetected 를 먼저 알린 뒤
         * 원래의 history back 동작을 수행하는 스크립트.
         */
        val HISTORY_BACK_SCRIPT =
            """
            (function() {
                var originalBack = history.back;
                history.back = function() {
                    payInAppBrowser.historyBackDetected();
                    originalBack.call(history);
                };
            })();
            """.trimIndent()
    }

    // HISTORY_BACK_SCRIPT calls payInAppBrowser.historyBackDetected by this name, so changing it
    // here also requires changing that script.
    override fun interfaceName(): String {
        return "payInAppBrowser"
    }

    @Suppress("unused")
    @JavascriptInterface
    fun didFinishAuth(resultCode: String) {
        Logger.d("$tag - didFinishAuth($resultCode)")
        // Bridge methods run on the WebView's JavaBridge background thread, not the main thread,
        // so this work is posted through runOnMainThread before the callback runs.
        webView.runOnMainThread {
            notifyDidFinishAuth(resultCode, it)
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    @JavascriptInterface
    fun didFinishAuthV2(resultCode: String, secret: String) {
        // Only resultCode is logged; secret is passed on to the callback but never written to the
        // log.
        Logger.d("$tag - didFinishAuthV2($resultCode)")
        // A non-success code is logged at error level but still forwarded, so onDidFinishAuthV2
        // must handle failure codes itself.
        if (DidFinishAuthResultCode.SUCCESS.code != resultCode) {
            Logger.e("didFinishAuthV2: $resultCode")
        }
        webView.runOnMainThread {
            notifyDidFinishAuthV2(resultCode, secret, it)
        }
    }

    @Suppress("unused")
    @JavascriptInterface
    fun hideNavigationBar() {
        Logger.d("$tag - hideNavigationBar()")
        // Invoked directly on the bridge thread rather than posted, as are the other methods here
        // that skip runOnMainThread, so these callbacks must do their own thread switching for UI
        // work.
        onHideNavigationBar.invoke()
    }

    /**
     * 웹뷰 히스토리 백 호출로 들어온다.
     */
    @Suppress("unused")
    @JavascriptInterface
    fun historyBackDetected() {
        Logger.d("$tag - historyBackDetected()")
        onHistoryBackDetected.invoke()
    }

    @Suppress("unused")
    @JavascriptInterface
    fun launchExternalService(data: String) {
        Logger.d("$tag - launchExternalService(): $data")
        onLaunchExternalService.invoke(data)
    }

    @Suppress("unused")
    @JavascriptInterface
    fun notifyAppLockUpdated() {
        // 로그만 남긴다.
        Logger.d("$tag - notifyAppLockUpdated()")
    }

    @Suppress("unused")
    @JavascriptInterface
    fun notifyDeviceAuthError() {
        Logger.e("$tag - [OneDevice] notifyDeviceAuthError()")
        // Every call logs at error level, but the callback is reached only through the debouncer,
        // so several calls within a second do not each produce a separate callback.
        deviceAuthErrorDebouncer.invoke(Unit)
    }

    @Suppress("unused")
    @JavascriptInterface
    fun notifyDidChangeOccur(jsonString: String) {
        // Only the method name is logged here, not the JSON payload.
        Logger.d("$tag - notifyDidChangeOccur()")
        webView.runOnMainThread {
            notifyDidChangeOccurred(jsonString, it)
        }
    }

    /**
     * 웹뷰가 Prepared 됨을 통지한다.
     */
    @Suppress("unused")
    @JavascriptInterface
    fun notifyWebPrepared() {
        Logger.d("$tag - notifyWebPrepared()")
        webView.runOnMainThread {
            notifyWebPrepared2(it)
        }
    }

    @Suppress("unused")
    @JavascriptInterface
    fun playTTS(data: String) {
        Logger.d("$tag - playTTS(): $data")
        onRequestTTS.invoke(data)
    }

    @Suppress("unused")
    @JavascriptInterface
    fun refreshNavigationBar() {
        Logger.d("$tag - refreshNavigationBar()")
        onRefreshNavigationBar.invoke()
    }

    @Suppress("unused")
    @JavascriptInterface
    fun requestAppInfo() {
        Logger.d("$tag - requestAppInfo()")
        webView.runOnMainThread {
            notifyAppInfoRequested(it)
        }
    }

    @Suppress("unused")
    @JavascriptInterface
    fun requestAppSettings() {
        Logger.d("$tag - requestAppSettings()")
        webView.runOnMainThread {
            sendAppSettings(it)
        }
    }

    @Suppress("unused")
    @JavascriptInterface
    fun requestCodeScan(data: String) {
        Logger.d("$tag - requestCodeScan(): $data")
        onRequestCodeScan.invoke(data)
    }

    @Suppress("unused")
    @JavascriptInterface
    fun requestDeviceLocation() {
        Logger.d("$tag - requestDeviceLocation()")
        webView.runOnMainThread {
            notifyDeviceLocationRequested(it)
        }
    }

    @Suppress("unused")
    @JavascriptInterface
    fun requestPayAuth(sessionKey: String) {
        // sessionKey is deliberately left out of the log and reaches onRequestPayAuth as
        // requestId.
        Logger.d("$tag - requestPayAuth()")
        webView.runOnMainThread {
            notifyPayAuthRequested(sessionKey, it)
        }
    }

    @Suppress("unused")
    @JavascriptInterface
    fun requestRootURL() {
        Logger.d("$tag - requestRootURL()")
        onRequestRootURL.invoke()
    }

    @Suppress("unused")
    @JavascriptInterface
    fun requestVibrationEffect(data: String) {
        Logger.d("$tag - requestVibrationEffect(): $data")
        onRequestVibrationEffect.invoke(data)
    }

    @Suppress("unused")
    @JavascriptInterface
    fun sendTrackingEvent(data: String) {
        Logger.d("$tag - sendTrackingEvent(): $data")
        onTrackingEvent.invoke(data)
    }

    @Suppress("unused")
    @JavascriptInterface
    fun settingKeepScreen(data: String) {
        Logger.d("$tag - settingKeepScreen(): $data")
        onRequestScreenOn.invoke(data)
    }

    @Suppress("unused")
    @JavascriptInterface
    fun settingPreventCapture(data: String) {
        Logger.d("$tag - settingPreventCapture(): $data")
        onSettingPreventCapture.invoke(data)
    }

    @Suppress("unused")
    @JavascriptInterface
    fun showNavigationBar(closeUrl: String?) {
        Logger.d("$tag - showNavigationBar($closeUrl)")
        // closeUrl is nullable, so a page that passes null or omits the argument still reaches the
        // callback with null.
        onShowNavigationBar.invoke(closeUrl)
    }

    @Suppress("unused")
    @JavascriptInterface
    fun showServiceMenu(request: String) {
        Logger.d("$tag - showServiceMenu(): $request")
        // request is non-null here, although onShowServiceMenu accepts null.
        onShowServiceMenu.invoke(request)
    }

    @Suppress("unused")
    @JavascriptInterface
    fun updateAppSettings(jsonString: String) {
        Logger.d("$tag - updateAppSettings()")
        webView.runOnMainThread {
            applyAppSettings(jsonString, it)
        }
    }

    //////// DEBOUNCE ////////
    private val deviceAuthErrorDebouncer = debounce<Unit>(1_000L, coroutineScope) {
        // The Unit value carries no data, only the fact that an error was reported; the debounce
        // runs in coroutineScope with a 1,000 ms window.
        notifyDeviceAuthErrorDebounced(it)
    }

    //////// PRIVATE ////////
    private fun applyAppSettings(request: String, webView: WebView) {
        // 파싱에 실패하면 설정 저장만 건너뛴다.
        val settings = try {
            // Decoding as a nullable type means a JSON literal null yields null just like a
            // malformed string; for example, "{bad" is caught and becomes null.
            json.decodeFromString<AppSettings?>(request)
        } catch (e: Exception) {
            null
        }
        // Only isAutoBrightness is persisted. When settings is null, the stored preference is left
        // as it was.
        if (settings != null) {
            commonPreferencesRepository.setUsingFullBrightness(settings.isAutoBrightness)
        }
        // The raw request is forwarded even when parsing failed, so with "{bad" the preference
        // stays unchanged but onUpdateAppSettings still receives "{bad".
        onUpdateAppSettings.invoke(request)
    }

    private fun notifyDidFinishAuth(request: String, webView: WebView) {
        onDidFinishAuth.invoke(request)
    }

    private fun notifyDidFinishAuthV2(result: String, secret: String, webView: WebView) {
        onDidFinishAuthV2.invoke(result, secret)
    }

    // Reached only from deviceAuthErrorDebouncer, never from the page, and it is the only path to
    // onNotifyDeviceAuthError.
    private fun notifyDeviceAuthErrorDebounced(guard: Unit) {
        Logger.d("Debounced - notifyDeviceAuthError()")
        onNotifyDeviceAuthError.invoke()
    }

    private fun notifyDidChangeOccurred(operationInfo: String, webView: WebView) {
        onNotifyDidChangeOccur.invoke(operationInfo)
    }

    private fun notifyWebPrepared2(webView: WebView) {
        onNotifyWebPrepared.invoke()
    }

    private fun notifyAppInfoRequested(webView: WebView) {
        onRequestAppInfo.invoke()
    }

    private fun sendAppSettings(webView: WebView) {
        // Uses the same json instance that applyAppSettings decodes with; for example, after an
        // update stores true through setUsingFullBrightness, this call encodes AppSettings(true)
        // for onRequestAppSettings.
        val data = AppSettings(commonPreferencesRepository.isUsingFullBrightness())
        onRequestAppSettings.invoke(
            json.encodeToString(data)
        )
    }

    private fun notifyDeviceLocationRequested(webView: WebView) {
        onRequestDeviceLocation.invoke()
    }

    // requestId is the sessionKey that the page passed to requestPayAuth.
    private fun notifyPayAuthRequested(requestId: String, webView: WebView) {
        onRequestPayAuth.invoke(requestId)
    }
}
