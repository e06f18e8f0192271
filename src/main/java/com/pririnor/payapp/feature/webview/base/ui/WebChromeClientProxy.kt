/*
 * Relays every WebChromeClient callback from one WebView to a list of registered
 * NaverWebChromeClient instances, consulted in the order they were added. Notification callbacks
 * reach every client and then the base WebChromeClient implementation. Boolean callbacks, and the
 * geolocation and permission prompts, stop at the first client that reports it handled the event,
 * and reach the base implementation only if none did. The poster and progress-view getters return
 * the first non-null value a client offers. Clients can be added or cleared at any time, and each
 * later callback uses the list as it stands then.
 */
package com.pririnor.payapp.feature.webview.base.ui

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class WebChromeClientProxy : WebChromeClient() {
    /**
     * Order matters: earlier clients get the first chance to claim handled callbacks and to supply
     * poster or progress views, so later clients may never see those events.
     */
    private val clients = mutableListOf<NaverWebChromeClient>()

    fun addClient(client: NaverWebChromeClient) {
        // contains() compares with equals, so adding the same client twice leaves one entry at its
        // original position.
        if (!clients.contains(client)) {
            clients.add(client)
        }
    }

    /**
     * With the list empty, every callback goes straight to the base WebChromeClient behaviour.
     */
    fun clearClients() {
        clients.clear()
    }

    // 1x1 placeholder used when no client or the default implementation supplies a poster
    private val fallbackPoster: Bitmap by lazy { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) }

    /**
     * If clients A and B return null and C returns a bitmap, C's bitmap is used and later clients
     * are not asked. If no client supplies one, the base result is used, and if that is null the
     * 1x1 fallback is returned, so this never returns null.
     */
    override fun getDefaultVideoPoster(): Bitmap? {
        for (client in clients) {
            client.defaultVideoPoster?.let { return it }
        }
        return super.getDefaultVideoPoster() ?: fallbackPoster
    }

    /**
     * Unlike the poster, this has no fallback and can return null when no client or the base class
     * supplies a view.
     */
    override fun getVideoLoadingProgressView(): View? {
        for (client in clients) {
            client.videoLoadingProgressView?.let { return it }
        }
        return super.getVideoLoadingProgressView()
    }

    /**
     * Every client and the base class receive the same callback object.
     */
    override fun getVisitedHistory(callback: ValueCallback<Array<String>>?) {
        for (client in clients) {
            client.getVisitedHistory(callback)
        }
        super.getVisitedHistory(callback)
    }

    /**
     * Notify-all pattern: the return value is void, so no client can stop the others from being
     * called.
     */
    override fun onCloseWindow(window: WebView?) {
        for (client in clients) {
            client.onCloseWindow(window)
        }
        super.onCloseWindow(window)
    }

    override fun onConsoleMessage(message: String?, lineNumber: Int, sourceID: String?) {
        for (client in clients) {
            client.onConsoleMessage(message, lineNumber, sourceID)
        }
        super.onConsoleMessage(message, lineNumber, sourceID)
    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?,
    ): Boolean {
        // First-claim pattern: once a client returns true, later clients and the base
        // implementation are skipped. resultMsg then belongs to that client alone.
        for (client in clients) {
            if (client.onCreateWindow(view, isDialog, isUserGesture, resultMsg)) {
                return true
            }
        }
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    }

    override fun onGeolocationPermissionsHidePrompt() {
        for (client in clients) {
            client.onGeolocationPermissionsHidePrompt()
        }
        super.onGeolocationPermissionsHidePrompt()
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?,
    ) {
        // A client returning true ends handling here and the proxy never touches callback. The
        // base prompt behaviour runs only when every client returned false.
        for (client in clients) {
            if (client.shouldAllowGeolocation(origin, callback)) {
                return
            }
        }
        super.onGeolocationPermissionsShowPrompt(origin, callback)
    }

    override fun onHideCustomView() {
        for (client in clients) {
            client.onHideCustomView()
        }
        super.onHideCustomView()
    }

    /**
     * The same first-true-wins rule applies to all JS dialog callbacks. Whichever client returns
     * true takes over confirming or cancelling result.
     */
    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        for (client in clients) {
            if (client.onJsAlert(view, url, message, result)) {
                return true
            }
        }
        return super.onJsAlert(view, url, message, result)
    }

    override fun onJsBeforeUnload(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?,
    ): Boolean {
        for (client in clients) {
            if (client.onJsBeforeUnload(view, url, message, result)) {
                return true
            }
        }
        return super.onJsBeforeUnload(view, url, message, result)
    }

    override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        for (client in clients) {
            if (client.onJsConfirm(view, url, message, result)) {
                return true
            }
        }
        return super.onJsConfirm(view, url, message, result)
    }

    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?,
    ): Boolean {
        for (client in clients) {
            if (client.onJsPrompt(view, url, message, defaultValue, result)) {
                return true
            }
        }
        return super.onJsPrompt(view, url, message, defaultValue, result)
    }

    /**
     * Returns true as soon as any client does, otherwise the base answer.
     */
    override fun onJsTimeout(): Boolean {
        for (client in clients) {
            if (client.onJsTimeout()) {
                return true
            }
        }
        return super.onJsTimeout()
    }

    /**
     * Works like the geolocation prompt: the first client returning true owns the request, and
     * only if none does is it passed to the base class.
     */
    override fun onPermissionRequest(request: PermissionRequest?) {
        for (client in clients) {
            if (client.shouldGrantPermission(request)) {
                return
            }
        }
        super.onPermissionRequest(request)
    }

    /**
     * Cancellation goes to every client, including those that declined the original request.
     */
    override fun onPermissionRequestCanceled(request: PermissionRequest?) {
        for (client in clients) {
            client.onPermissionRequestCanceled(request)
        }
        super.onPermissionRequestCanceled(request)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        for (client in clients) {
            client.onProgressChanged(view, newProgress)
        }
        super.onProgressChanged(view, newProgress)
    }

    override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
        for (client in clients) {
            client.onReceivedIcon(view, icon)
        }
        super.onReceivedIcon(view, icon)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        for (client in clients) {
            client.onReceivedTitle(view, title)
        }
        super.onReceivedTitle(view, title)
    }

    override fun onReceivedTouchIconUrl(view: WebView?, url: String?, precomposed: Boolean) {
        for (client in clients) {
            client.onReceivedTouchIconUrl(view, url, precomposed)
        }
        super.onReceivedTouchIconUrl(view, url, precomposed)
    }

    override fun onRequestFocus(view: WebView?) {
        for (client in clients) {
            client.onRequestFocus(view)
        }
        super.onRequestFocus(view)
    }

    /**
     * Both onShowCustomView overloads are forwarded to all clients.
     */
    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        for (client in clients) {
            client.onShowCustomView(view, callback)
        }
        super.onShowCustomView(view, callback)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        for (client in clients) {
            if (client.onShowFileChooser(webView, filePathCallback, fileChooserParams)) {
                return true
            }
        }
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
    }

    /**
     * This overload can be claimed by a client, but the three-argument overload above is always
     * sent to every client.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        for (client in clients) {
            if (client.onConsoleMessage(consoleMessage)) {
                return true
            }
        }
        return super.onConsoleMessage(consoleMessage)
    }

    @Deprecated("Deprecated in Java")
    override fun onShowCustomView(
        view: View?,
        requestedOrientation: Int,
        callback: CustomViewCallback?,
    ) {
        for (client in clients) {
            client.onShowCustomView(view, requestedOrientation, callback)
        }
        super.onShowCustomView(view, requestedOrientation, callback)
    }
}
