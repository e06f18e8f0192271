/*
 * Sends every JavaScript alert to the supplied lambda and returns true, so the lambda's owner must
 * confirm or cancel result.
 */
package com.pririnor.payapp.feature.webview

import android.webkit.JsResult
import android.webkit.WebView
import com.pririnor.payapp.feature.webview.base.ui.NaverWebChromeClient

class JsAlertWebChromeClient(
    private val onJsAlert: (message: String?, result: JsResult?) -> Unit,
) : NaverWebChromeClient() {

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?,
    ): Boolean {
        onJsAlert.invoke(message, result)
        return true
    }
}
