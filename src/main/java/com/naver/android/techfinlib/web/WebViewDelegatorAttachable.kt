/*
 * Contract for ViewModels that are given their host activity and WebView bridge after they are
 * created.
 */
package com.naver.android.techfinlib.web

import android.app.Activity
import app.bridge.WebViewBridge

interface WebViewDelegatorAttachable {
    fun attachWebViewDelegator(hostActivity: Activity, webViewDelegator: WebViewBridge)
}
