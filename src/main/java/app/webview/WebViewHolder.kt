/*
 * Owns a single WebView: createView builds it and applies configure, while destroy detaches the
 * chrome client, destroys the view and clears the reference. Calls made between destroy and the
 * next createView see a null webView.
 */
package app.webview

import android.content.Context
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

class WebViewHolder(webViewInterface: WebViewInterface, chromeWebViewInterface: WebWindowCallback) {

    val webViewInterface = webViewInterface
    val chromeWebViewInterface = chromeWebViewInterface
    var webView   : WebView? = null

    fun createView(context: Context, multiWindowSupported: Boolean): View {
        webView = WebView(context)
        configure(webView!!, multiWindowSupported)
        return webView!!
    }

    fun destroy() {
        webView?.apply {
            // Clearing the chrome client first stops it receiving callbacks from a view being torn
            // down.
            webChromeClient = null
            destroy()
        }
        webView = null
    }

    /**
     * The user agent is appended to the existing string, so configuring the same WebView twice
     * adds the suffix twice.
     */
    fun configure(webView: WebView, multiWindowSupported: Boolean) {
        webView.settings.apply {
            // user agent 추가
            userAgentString += " PORTAL(inapp; search; 1000; 11.22.0.)"

            javaScriptEnabled = true
            builtInZoomControls = true
            setSupportZoom(true)
            displayZoomControls = false
            useWideViewPort = true
            loadWithOverviewMode = true
            savePassword = false
            defaultTextEncodingName = "EUC-KR"
            setNeedInitialFocus(false)
            domStorageEnabled = true
            allowFileAccess = true
            setGeolocationEnabled(true)
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            databaseEnabled = true
            setDatabasePath("/data/data/" + webView.context.packageName + "/database")
            cacheMode = WebSettings.LOAD_DEFAULT
            webView.isVerticalScrollBarEnabled = true
            webView.isHorizontalScrollBarEnabled = true
            mediaPlaybackRequiresUserGesture = false
            setSupportMultipleWindows(false)
            javaScriptCanOpenWindowsAutomatically = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // Third-party cookie acceptance is set per WebView through the process-wide CookieManager.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        // Runs after the block above, so multiWindowSupported overrides the false set there; when
        // it is false the earlier values stand.
        webView.settings.apply {
            javaScriptCanOpenWindowsAutomatically = multiWindowSupported
            setSupportMultipleWindows(multiWindowSupported)
        }
    }
}
