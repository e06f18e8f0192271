/*
 * Wraps sensitive WebViewClient callbacks in one pattern: the final override asks an open
 * shouldHandle hook, and applies a restrictive default such as cancelling or declining only when
 * that hook returns false. A hook that returns true takes over, and the base then does nothing, so
 * the hook has to answer the handler, callback or message itself. The HTTP auth hook is the one
 * default that can answer by itself, using resource credentials for hosts that HostRules matches.
 */
package com.pririnor.payapp.feature.webview.base.ui

import android.net.http.SslError
import android.os.Build
import android.os.Message
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import com.pririnor.payapp.feature.webview.R
import webhost.HostRules

/**
 * Every WebViewClient callback overridden here is final. Subclasses cannot
 * change these defaults by overriding the callbacks.
 */
open class BaseWebViewClient : WebViewClient() {

    open fun shouldHandleFormResubmission(
        view: WebView?,
        dontResend: Message?,
        resend: Message?,
    ): Boolean {
        return false
    }

    /**
     * Sending dontResend tells the WebView to drop the resubmission, so by default a reposted form
     * is never sent again.
     */
    final override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
        // unsupported by default
        if (!shouldHandleFormResubmission(view, dontResend, resend)) {
            dontResend?.sendToTarget()
        }
    }

    open fun shouldHandleClientCertRequest(view: WebView?, request: ClientCertRequest?): Boolean {
        return false
    }

    /**
     * Unless a hook takes over, the client certificate request is cancelled.
     */
    final override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        // unsupported by default
        if (!shouldHandleClientCertRequest(view, request)) {
            request?.cancel()
        }
    }

    /**
     * Returns true only after it has already called proceed, for hosts accepted by any of the
     * three HostRules checks; a false result makes onReceivedHttpAuthRequest cancel the handler.
     */
    open fun shouldHandleHttpAuthRequest(
        view: WebView,
        handler: HttpAuthHandler,
        host: String,
        realm: String,
    ): Boolean {
        // Default = deny. But if certain condition is met, then proceed.
        val resources = view.context.resources
        if (HostRules.isTrustedHost(host) || HostRules.isInternalHost(host)
            || HostRules.isLocalHost(host)
        ) {
            handler.proceed(
                resources.getString(R.string.http_auth_username),
                resources.getString(R.string.http_auth_password)
            )
            return true
        }
        return false
    }

    final override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler,
        host: String?,
        realm: String?,
    ) {
        // A null view or host cannot reach the hook, whose parameters are non-null, so those cases
        // are cancelled directly; a null realm is passed as an empty string.
        if (view == null || host == null ||
            !shouldHandleHttpAuthRequest(view, handler, host, realm ?: "")
        ) {
            handler.cancel()
        }
    }

    open fun shouldHandleSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ): Boolean {
        return false
    }

    /**
     * By default the load is cancelled on any SSL error; it can go on only if a subclass hook
     * returns true and then answers the handler itself.
     */
    final override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        if (!shouldHandleSslError(view, handler, error)) {
            handler?.cancel()
        }
    }

    open fun shouldHandleSafeBrowsingHit(
        view: WebView?,
        request: WebResourceRequest?,
        threatType: Int,
        callback: SafeBrowsingResponse?,
    ): Boolean {
        return false
    }

    @RequiresApi(Build.VERSION_CODES.O_MR1)
    final override fun onSafeBrowsingHit(
        view: WebView?,
        request: WebResourceRequest?,
        threatType: Int,
        callback: SafeBrowsingResponse?,
    ) {
        // show the interstitial by default
        if (!shouldHandleSafeBrowsingHit(view, request, threatType, callback)) {
            // Passing true lets the interstitial offer to report the hit.
            callback?.showInterstitial(true)
        }
    }

    open fun shouldHandleTooManyRedirects(
        view: WebView?,
        cancelMsg: Message?,
        continueMsg: Message?,
    ): Boolean {
        return false
    }

    final override fun onTooManyRedirects(view: WebView?, cancelMsg: Message?, continueMsg: Message?) {
    }

    open fun shouldHandleUnhandledKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
        return false
    }

    final override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
    }
}
