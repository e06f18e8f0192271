/*
 * Declares what a web engine offers beyond WebViewApi: history navigation, cookies, script
 * interfaces and evaluation, lifecycle calls, and settings given as a name-to-value map. URL
 * listeners come in two kinds. Those without a loading state are asked before a load and, in
 * SystemWebView, can stop it; those with a state are told once a page reaches that stage.
 */
package webengine

import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.navercorp.nid.webkit.WebLoadingState
import webcore.UrlFilter
import webloading.LoadingStateListener
import webloading.UrlPredicate
import webloading.WebLoadingListener

/**
 * A web engine that NidWebView hands its calls to: navigation, cookies, scripts, and the listeners
 * told of the URLs it loads.
 */
@Suppress("TooManyFunctions")
interface WebViewDelegate : WebViewApi {
    fun canGoBack(): Boolean
    fun canGoForward(): Boolean
    fun clearHistory()
    fun getCookie(url: String): String
    fun setLoadingStateListener(listener: LoadingStateListener)
    /**
     * Whether the engine can take calls yet; SystemWebView always answers true.
     */
    fun isReady(): Boolean
    fun goBack()
    fun goForward()
    fun addUrlPredicateListener(predicate: UrlPredicate, listener: WebLoadingListener)
    fun addPatternListener(pattern: String, listener: WebLoadingListener)
    /**
     * Told only when a URL the filter matches reaches the given stage.
     */
    fun addFilteredListener(state: WebLoadingState, filter: UrlFilter, listener: WebLoadingListener)
    fun addPredicateListener(state: WebLoadingState, predicate: UrlPredicate, listener: WebLoadingListener)
    fun addUrlFilterListener(filter: UrlFilter, listener: WebLoadingListener)
    /**
     * Takes any object. SystemWebView registers it only if one of its interfaces has a static
     * INTERFACE_NAME String field; otherwise the call does nothing.
     */
    fun addJsInterface(jsInterface: Any)
    fun evaluateJavascript(script: String, callback: ValueCallback<String>?)
    fun destroy()
    fun onPause()
    fun onResume()
    fun postUrl(url: String, postData: ByteArray)
    fun reload()
    fun setCookie(url: String, cookies: String)
    fun setDownloadListener(listener: DownloadListener?)
    fun setHorizontalScrollbarOverlay(overlay: Boolean)
    fun setVerticalScrollbarOverlay(overlay: Boolean)
    fun setWebChromeClient(client: WebChromeClient)
    fun setWebViewClient(client: WebViewClient)
    fun stopLoading()
    fun loadUrl(url: String, header: Map<String, String>)
    /**
     * Keys are setting names, and each value must have the type that setting takes.
     */
    fun setWebSettings(webSettings: Map<String, Any>)
    /**
     * Removes each named cookie for the URL; with no names, nothing changes.
     */
    fun removeCookies(url: String, vararg cookies: String)
    fun resumeTimers()
    fun loadDataWithBaseURL(baseUrl: String?, data: String, mimeType: String?, encoding: String?, historyUrl: String?)
}
