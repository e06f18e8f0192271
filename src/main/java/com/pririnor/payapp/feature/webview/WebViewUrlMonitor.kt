package com.pririnor.payapp.feature.webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.pririnor.payapp.feature.webview.base.ui.BaseWebViewClient
import logging.Logger

/**
 * Reports a web screen's page loads to its host: page start and finish, main-frame load errors,
 * and every change of the current URL (including in-page history changes).
 */
class WebViewUrlMonitor(
    private val initialUrl: String?,
    private val onPageStarted: (WebView, String?) -> Unit,
    private val onPageFinished: (WebView, String?) -> Unit,
    private val onReceivedError: (WebView?, WebResourceRequest?, WebResourceError?) -> Unit,
    private val onUrlChanged: (WebView?, String?) -> Unit,
) : BaseWebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Logger.debug("WebViewUrlMonitor($initialUrl): onPageStarted($url)")
        view?.let { onPageStarted(it, url) }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Logger.debug("WebViewUrlMonitor($initialUrl): onPageFinished($url)")
        view?.let { onPageFinished.invoke(it, url) }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Sub-resource failures (images, scripts) do not make the page fail.
        if (request == null || request.isForMainFrame) {
            onReceivedError.invoke(view, request, error)
        }
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        onUrlChanged(view, url)
    }
}
