package com.pririnor.payapp.feature.webview

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.obrara.ObraRaClassifier
import com.pririnor.payapp.feature.pay.core.data.mapper.PayUrlMapper
import com.pririnor.payapp.feature.webview.base.ui.BaseWebViewClient
import com.pririnor.payapp.feature.webview.support.WebViewUrlPolicyManager
import java.lang.ref.WeakReference
import logging.Logger

/**
 * Takes the URLs a web screen must not simply load: sign-in and sign-out pages go to the app's
 * own login flow, and the close-webview page closes the screen (or goes back one page when there
 * is history). On each page start it also applies the page's toolbar setting and reports a return
 * to the initial URL.
 */
class WebViewUrlHooker(
    private val initialUrl: String?,
    private val activityContext: WeakReference<Activity>,
    private val onRequestLoginCb: (String) -> Unit,
    private val onRequestLogoutCb: (String) -> Unit,
    private val onClose: () -> Unit,
    private val onUrlHookerBackwardCb: () -> Unit,
    private val onToolbarVisibilityChanged: (Boolean) -> Unit,
    private val onReset: () -> Unit,
) : BaseWebViewClient() {

    private val closeWebViewUrl = Uri.decode(PayUrlMapper.getCloseWebviewUrl())

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        hook(view, request?.url?.toString())

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = hook(view, url)

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (url == null) return
        if (url == initialUrl) onReset()
        WebViewUrlPolicyManager.isPayAppToolbarUri(Uri.parse(url)).onSuccess(onToolbarVisibilityChanged)
    }

    private fun hook(view: WebView?, url: String?): Boolean {
        if (url == null) return false
        val context = activityContext.get() ?: return false
        return when {
            url.startsWith(closeWebViewUrl) -> {
                Logger.debug("WebViewUrlHooker: close($url)")
                if (view != null && view.canGoBack()) onUrlHookerBackwardCb() else onClose()
                true
            }
            else -> when (ObraRaClassifier(context).getLoginUrlType(url)) {
                LOGIN, LOGIN_NUMBER -> {
                    onRequestLoginCb(url)
                    true
                }
                LOGOUT -> {
                    onRequestLogoutCb(url)
                    true
                }
                else -> false
            }
        }
    }

    private companion object {
        // ObraRaClassifier.getLoginUrlType values
        const val LOGIN = 1
        const val LOGIN_NUMBER = 2
        const val LOGOUT = 3
    }
}
