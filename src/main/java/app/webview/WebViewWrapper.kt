/*
 * Passes WebViewBridge calls straight through to one Android WebView given at construction. Like
 * any WebView use, these calls must run on the thread that owns that view.
 */
package app.webview

import android.annotation.SuppressLint
import android.webkit.WebView
import app.bridge.WebViewBridge

class WebViewWrapper(val webView: WebView) : WebViewBridge {

    @SuppressLint("JavascriptInterface")
    override fun addJavascriptInterface(jsInf: Any, name: String) {
        this.webView.addJavascriptInterface(jsInf, name)
    }

    override fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    override fun canGoBack(): Boolean {
        return webView.canGoBack()
    }

    override fun goBack() {
        webView.goBack()
    }

    override fun evaluateJavascript(script: String) {
        // The null callback means the script's return value is discarded.
        webView.evaluateJavascript(script, null)
    }

    override val isLoading: Boolean get() {
        return if (canGoBack()) {
            goBack()
            true
        } else {
            false
        }
    }

    /**
     * WebView.url is null before any page has loaded; that case becomes an empty string.
     */
    override val url: String get() {
        return webView.url ?: ""
    }

}
