package app.webview.js

import android.webkit.WebView
import org.json.JSONObject

/**
 * Sends a native reply to the page as a DOM event: `window` receives a CustomEvent named
 * [eventName] whose `detail` is the given JSON.
 */
object WebViewEventDispatcher {
    fun dispatchEvent(webView: WebView, eventName: String, jsonDetail: String) {
        val script = "window.dispatchEvent(new CustomEvent(${JSONObject.quote(eventName)}, { detail: $jsonDetail }));"
        // evaluateJavascript must run on the WebView's thread.
        webView.post { webView.evaluateJavascript(script, null) }
    }
}
