/*
 * Reports use of a deprecated resource through the bridge's logWarning, naming its replacement.
 * Each warning is posted to a Handler on the main looper, which is created on first use, so the
 * logging call runs on the main thread.
 */
package com.naver.android.techfinlib.web

import android.os.Handler
import android.os.Looper
import app.bridge.WebViewBridge

internal class DeprecationNotifier(private val webViewDelegator: WebViewBridge) {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    companion object {
        const val WARNING_TAG = "DEPRECATION WARNING"
        private fun logWarning(notifier: DeprecationNotifier, deprecateResource: String, replacedResource: String) {
            notifier.webViewDelegator.logWarning("${WARNING_TAG} : \\'$deprecateResource\\' is deprecated. Use \\'$replacedResource\\' instead.")
        }
    }

    fun warnDeprecated(deprecated: String, replacement: String) {
        handler.post { logWarning(this, deprecated, replacement) }
    }
}
