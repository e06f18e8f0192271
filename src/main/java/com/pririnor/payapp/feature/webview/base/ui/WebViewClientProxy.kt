/*
 * A WebViewClient that forwards each WebView callback to an ordered list of registered clients.
 * Notification callbacks go to every client in registration order and then to super. Decision
 * callbacks stop at the first client that claims the event, by returning true or a non-null
 * response, and only reach super when no client claims it. Registration order therefore sets
 * priority: the earliest-added client that claims an event hides it from later clients.
 */
package com.pririnor.payapp.feature.webview.base.ui

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Message
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import java.util.concurrent.CopyOnWriteArrayList

class WebViewClientProxy : WebViewClient() {

    /**
     * Iteration reads a snapshot, so addClient or clearClients called during a dispatch neither
     * affects the loop in progress nor throws ConcurrentModificationException.
     */
    private val listeners: CopyOnWriteArrayList<BaseWebViewClient> = CopyOnWriteArrayList()

    fun addClient(client: BaseWebViewClient) {
        // A client already in the list (by equals) is skipped, so it keeps its first position and
        // is called once per event.
        if (!listeners.contains(client)) listeners.add(client)
    }

    fun clearClients() {
        listeners.clear()
    }

    /**
     * Runs action on each element in order, skipping nulls.
     */
    inline fun <T> Iterable<T?>.forEachNonNull(action: (T) -> Unit) {
        for (element in this) if (element != null) action(element)
    }

    /**
     * Notification pattern: every client is called, then super always runs.
     */
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        listeners.forEachNonNull { it.doUpdateVisitedHistory(view, url, isReload) }
        super.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
        // Claim pattern: the first client returning true handles the resubmission, and neither
        // later clients nor super run. Example: with clients A and B, if A returns false and B
        // returns true, the method returns after B.
        for (client in listeners) if (client?.shouldHandleFormResubmission(view, dontResend, resend) == true) return
        super.onFormResubmission(view, dontResend, resend)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        listeners.forEachNonNull { it.onLoadResource(view, url) }
        super.onLoadResource(view, url)
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        listeners.forEachNonNull { it.onPageCommitVisible(view, url) }
        super.onPageCommitVisible(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        listeners.forEachNonNull { it.onPageFinished(view, url) }
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        listeners.forEachNonNull { it.onPageStarted(view, url, favicon) }
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        // Same first-claim rule as the other should-handle callbacks, calling each client
        // directly.
        for (client in listeners) if (client.shouldHandleClientCertRequest(view, request)) return
        super.onReceivedClientCertRequest(view, request)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        listeners.forEachNonNull { it.onReceivedError(view, request, error) }
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedError(
        view: WebView?, errorCode: Int,
        description: String?, failingUrl: String?,
    ) {
        listeners.forEachNonNull { it.onReceivedError(view, errorCode, description, failingUrl) }
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView, handler: HttpAuthHandler, host: String,
        realm: String,
    ) {
        for (client in listeners) if (client?.shouldHandleHttpAuthRequest(view, handler, host, realm) == true) return
        super.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    override fun onReceivedHttpError(
        view: WebView?, request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
        listeners.forEachNonNull { it.onReceivedHttpError(view, request, errorResponse) }
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedLoginRequest(
        view: WebView?,
        realm: String?,
        account: String?,
        args: String?,
    ) {
        listeners.forEachNonNull { it.onReceivedLoginRequest(view, realm, account, args) }
        super.onReceivedLoginRequest(view, realm, account, args)
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?,
    ) {
        // A client that returns true takes over the SSL decision for this error. The base
        // implementation handles it only when no client claims it.
        for (client in listeners) if (client?.shouldHandleSslError(view, handler, error) == true) return
        super.onReceivedSslError(view, handler, error)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // The first client returning true makes this return true, reporting the renderer loss as
        // handled. Otherwise the result comes from super.
        for (client in listeners) if (client?.onRenderProcessGone(view, detail) == true) return true
        return super.onRenderProcessGone(view, detail)
    }

    @RequiresApi(Build.VERSION_CODES.O_MR1)
    override fun onSafeBrowsingHit(
        view: WebView?, request: WebResourceRequest?, threatType: Int,
        callback: SafeBrowsingResponse?,
    ) {
        // The first client that claims the safe-browsing hit ends dispatch, and super is skipped.
        for (client in listeners) {
            if (client?.shouldHandleSafeBrowsingHit(view,
                    request,
                    threatType,
                    callback) == true
            ) return
        }
        super.onSafeBrowsingHit(view, request, threatType, callback)
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        listeners.forEachNonNull { it.onScaleChanged(view, oldScale, newScale) }
        super.onScaleChanged(view, oldScale, newScale)
    }

    override fun onTooManyRedirects(view: WebView?, cancelMsg: Message?, continueMsg: Message?) {
        for (client in listeners) if (client?.shouldHandleTooManyRedirects(view,
                cancelMsg,
                continueMsg) == true
        ) return
        super.onTooManyRedirects(view, cancelMsg, continueMsg)
    }

    override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
        for (client in listeners) if (client?.shouldHandleUnhandledKeyEvent(view, event) == true) return
        super.onUnhandledKeyEvent(view, event)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?,
    ): WebResourceResponse? {
        // The first non-null response is served to the WebView and later clients are not asked. If
        // every client returns null, super's result is used.
        for (client in listeners) {
            val response = client?.shouldInterceptRequest(view, request)
            if (response != null) return response
        }
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        // Same first-non-null rule for the URL-string overload.
        for (client in listeners) {
            val response = client?.shouldInterceptRequest(view, url)
            if (response != null) return response
        }
        return super.shouldInterceptRequest(view, url)
    }

    override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
        // The first client returning true makes the key event the app's. Otherwise super decides.
        for (client in listeners) if (client?.shouldOverrideKeyEvent(view, event) == true) return true
        return super.shouldOverrideKeyEvent(view, event)
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Returning true on the first claiming client stops the WebView from loading the request.
        // If no client claims it, super decides.
        for (client in listeners) if (client?.shouldOverrideUrlLoading(view, request) == true) return true
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // String-URL overload with the same first-true rule.
        for (client in listeners) if (client?.shouldOverrideUrlLoading(view, url) == true) return true
        return super.shouldOverrideUrlLoading(view, url)
    }
}
