package com.naver.ads.webview

/**
 * Errors an ad web view reports to its listener; [message] is passed on as the error's message.
 */
enum class AdWebViewErrorCode(val message: String) {
    FAILED_TO_LOAD("Failed to load the ad content."),
    WEBVIEW_NOT_AVAILABLE("WebView is not available."),
    RENDER_PROCESS_GONE_WITH_CRASH("WebView render process crashed."),
    RENDER_PROCESS_GONE_UNSPECIFIED("WebView render process is gone."),
}
