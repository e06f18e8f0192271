package browser

import android.webkit.WebSettings
import android.webkit.WebView

/**
 * Settings the pay web pages need: scripts, DOM storage, pages scaled to the screen, and no
 * access to local files.
 */
object WebViewConfigurer {

    fun configure(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            allowFileAccess = false
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
    }
}
