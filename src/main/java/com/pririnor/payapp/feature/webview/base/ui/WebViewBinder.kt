/*
 * Attaches a client proxy and a chrome proxy to the given WebView in init, so registered clients
 * and chrome listeners receive its callbacks through them. Registration is done with addClient and
 * setChromeListener. bindLifecycle empties both proxies when the owner is destroyed.
 */
package com.pririnor.payapp.feature.webview.base.ui

import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.pririnor.payapp.feature.webview.js.JSInterface

class WebViewBinder(val webView: WebView) {
    private val webViewClient: WebViewClientProxy = WebViewClientProxy()
    private val webChromeClient: WebChromeClientProxy = WebChromeClientProxy()

    init {
        webView.webViewClient = webViewClient
        webView.webChromeClient = webChromeClient
    }

    fun addJsInterface(jsInterface: JSInterface) {
        jsInterface.attachTo(webView)
    }

    /**
     * On ON_DESTROY, both proxies drop every registered client. The WebView itself is left
     * untouched.
     */
    fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                webViewClient.clearClients()
                webChromeClient.clearClients()
            }
        })
    }

    /**
     * Uses apply so the call returns this binder and registrations can be chained.
     */
    fun setChromeListener(client: NaverWebChromeClient) = apply { webChromeClient.addClient(client) }

    fun addClient(client: BaseWebViewClient) = apply { webViewClient.addClient(client) }
}
