/*
 * Callback contract that WebViewDelegatorImpl implements to be notified of page start, finish,
 * progress, load error, SSL error and URL-loading events.
 */
package app.webview

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

interface WebViewInterface {
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
    fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?)
    fun onPageFinished(view: WebView?, url: String?)
    fun onProgressChanged(view: WebView?, newProgress: Int)
    fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?)
    /**
     * WebViewDelegatorImpl's implementation notifies URL listeners and the target, then returns
     * false.
     */
    fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean
}
