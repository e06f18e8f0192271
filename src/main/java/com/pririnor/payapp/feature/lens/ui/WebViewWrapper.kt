/*
 * Wraps a platform WebView as a BrowserView. The view is built through WebViewSetup with an empty
 * user agent, and each link navigation is first offered to the BrowserClient. The client,
 * user-agent suffix, URL loading and teardown are all set through the interface methods.
 */
package com.pririnor.payapp.feature.lens.ui

import android.app.Activity
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.browser.BrowserClient
import app.browser.BrowserView
import com.pririnor.payapp.feature.webview.base.ui.WebViewSetup

class WebViewWrapper(
    activity: Activity,
) : BrowserView {
    private var client: BrowserClient? = null

    private val webViewClient =
        object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
            ): Boolean {
                // The client is asked first, and true from it cancels the load in the WebView.
                // Otherwise the default answer applies, which also holds before setClient is
                // called.
                return (client?.shouldOverrideUrl(request.url.toString()) == true || super.shouldOverrideUrlLoading(view, request))
            }

            // String-URL overload for older platforms, with the same client-first rule.
            @Deprecated("Deprecated in Java")
            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?,
            ): Boolean {
                return (
                    client?.shouldOverrideUrl(url.toString()) == true ||
                        super.shouldOverrideUrlLoading(view, url)
                )
            }
        }

    private val webView: WebView =
        WebView(activity).also {
            WebViewSetup.createWebView(
                activity = activity,
                webView = it,
                userAgent = "",
            )
        }.apply {
            // Assigned after WebViewSetup.createWebView, so this client is the one in place once
            // construction finishes.
            webViewClient = this@WebViewWrapper.webViewClient
        }

    override fun getView(): View = webView

    override fun setUserAgent(userAgent: String) {
        // Appends to the current string without a separator rather than replacing it, so each call
        // adds the suffix again.
        webView.settings.let { it.userAgentString = it.userAgentString + userAgent }
    }

    override fun setClient(client: BrowserClient) {
        this.client = client
    }

    override fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    override fun destroy() {
        // Releases the WebView; it must not be used after this call.
        webView.destroy()
    }
}
