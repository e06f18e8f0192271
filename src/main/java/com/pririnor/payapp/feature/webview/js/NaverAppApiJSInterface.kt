/*
 * Lets web pages ask for clipboard content and device info through a JavaScript bridge. Each
 * method logs the raw JSON, launches on the lifecycle scope, and hands the WebView to the matching
 * event handler through runOnMainThread, so the handler works with the view off the bridge thread.
 */
package com.pririnor.payapp.feature.webview.js

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.LifecycleCoroutineScope
import com.pririnor.payapp.core.secure.SecurityStatus
import com.pririnor.payapp.feature.webview.js.customevent.ClipboardEvent
import com.pririnor.payapp.feature.webview.js.customevent.DeviceInfoEvent
import logging.Logger
import kotlinx.coroutines.launch

class NaverAppApiJSInterface(
    private val webView: WebView,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val deviceScreenSecureProvider: SecurityStatus,
) : JSInterface() {
    override fun interfaceName(): String = "naverappapi"

    @JavascriptInterface
    fun getClipboard(jsonString: String) {
        Logger.instance.info("getClipboard(${jsonString})")
        // The bridge call returns at once; the launched work belongs to the lifecycle scope and
        // ends with it.
        lifecycleScope.launch {
            webView.runOnMainThread { targetView ->
                Logger.instance.info("getClipboard Executed")
                ClipboardEvent().sendClipboardContent(jsonString, targetView)
            }
        }
    }

    @JavascriptInterface
    fun getDeviceInfo(jsonString: String) {
        Logger.instance.info("getDeviceInfo($jsonString)")
        lifecycleScope.launch {
            webView.runOnMainThread { targetView ->
                DeviceInfoEvent().handleDeviceInfoRequest(
                    jsonString,
                    targetView,
                    deviceScreenSecureProvider,
                )
            }
        }
    }
}
