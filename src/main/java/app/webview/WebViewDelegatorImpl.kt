/*
 * Implements WebViewHost over a WebViewHolder, turning page callbacks into numbered events for
 * currentTarget: 0 started, 1 finished, 2 URL loading, 3 load error, 4 SSL error. URL loads also
 * go to every setOnUrlChanged listener, in the order they were added. Until createView runs, back,
 * reload and loadUrl find no WebView and do nothing.
 */
package app.webview

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Message
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.annotation.RequiresApi
import app.bridge.WebViewCallback
import app.bridge.WebViewHost

class WebViewDelegatorImpl : WebViewHost {
    /**
     * Null until createView runs; each later call replaces it with a new holder, so navigation
     * calls act on the newest WebView.
     */
    var webViewHolder: WebViewHolder? = null
    var urlListeners: MutableList<(String) -> Unit> = mutableListOf()
    var listenersByEvent: MutableMap<Int, (String?) -> Unit> = mutableMapOf()
    override var currentTarget: WebViewCallback? = null
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun createView(context: Context): View? {
        webViewHolder = WebViewHolder(
            webViewInterface = object : WebViewInterface {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    currentTarget?.onEvent(0, url)
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    // Cancelling makes the WebView abandon the load at the certificate error; the
                    // target then gets event 4 with the view's current URL, not the request's.
                    handler?.cancel()
                    currentTarget?.onEvent(4, view?.url)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    currentTarget?.onEvent(1, url)
                }

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // no-op
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    currentTarget?.onEvent(3, request?.url?.toString())
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Listeners run before the target sees event 2; a null request reaches both as
                    // the text "null" because toString is called on the nullable url.
                    urlListeners.forEach { listener ->
                        listener.invoke((request?.url).toString())
                    }
                    currentTarget?.onEvent(2, (request?.url).toString())
                    return false
                }

            },
            chromeWebViewInterface = DefaultChromeClient()
        )
        // Passing false turns multiple-window support off for this view.
        return webViewHolder?.createView(context, false)
    }

    override fun setOnUrlChanged(listener: (String) -> Unit) {
        urlListeners += listener
    }

    /**
     * This also navigates: when history exists it calls goBack and returns true so a back handler
     * can consume the press; with no holder, view or history it returns false.
     */
    override fun canNavigateBack(): Boolean {
        if (webViewHolder == null) return false
        if (webViewHolder?.webView == null) return false
        val webView = webViewHolder?.webView
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    override fun reload() {
        webViewHolder?.webView?.reload()
    }

    override fun loadUrl(url: String) {
        webViewHolder?.webView?.loadUrl(url)
    }

    /**
     * Looks up one callback per code in listenersByEvent; codes with no entry are ignored.
     */
    fun dispatchEvent(eventType: Int, url: String?) {
        listenersByEvent[eventType]?.invoke(url)
    }

    class DefaultChromeClient() : WebWindowCallback {
        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            // Returning false declines every popup request, so no window is created.
            return false
        }

        override fun onCloseWindow(window: WebView?): Boolean {
            return false
        }
    }

    companion object {
        const val TAG = "WebViewDelegatorImpl"
    }
}
