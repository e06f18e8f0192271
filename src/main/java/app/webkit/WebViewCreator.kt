package app.webkit

import android.content.Context
import webview.NidWebView

/**
 * Lets NidWebViewFactory build a NidWebView other than the default one after inject.
 */
interface WebViewCreator {
    fun create(context: Context): NidWebView
}
